package health

import android.accounts.Account
import android.app.Application
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.GoogleFitManager
import app.profile.progress.CaloriesCallback
import app.profile.progress.ProfileProgressViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.fitness.FitStore
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.result.DataReadResponse
import com.zalnerix.health.services.SyncDataFitStackData
import com.zalnerix.health.services.SyncListener
import java.lang.reflect.Modifier
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * Ana linked Google Fit on this phone: her profile registers the device and sends the club what Fit
 * recorded since the last sync (steps, active minutes, distance, heart rate, sleep, calories); a day
 * with nothing recorded is left out.
 */
@RunWith(AndroidJUnit4::class)
class FitSyncTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val appRule = AppRule()

    private lateinit var backend: StubBackend
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = appRule.backend
        // Play services keeps its sign-in storage and the account that it read first in statics: a test before this
        // one (same JVM) left them holding its own context; they start empty, as in a new process
        listOf(Storage::class.java, Class.forName("com.google.android.gms.auth.api.signin.internal.zbn")).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == type }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        // The Google account that holds the Fit permissions, as Google sign-in stores it
        val scopes = GoogleFitManager.fitnessOptions.impliedScopes!!
        val account = GoogleSignInAccount.fromAccountAndScopes(Account("ana@gmail.test", "com.google"), scopes[0], *scopes.drop(1).toTypedArray())
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN)
    }

    @After
    fun tearDown() {
        Storage.getInstance(app).clear()
        synchronized(FitStore) { FitStore.points.clear(); FitStore.sessions.clear() }
    }

    /** Today at [hour]:[minute], in milliseconds. */
    private fun today(hour: Int, minute: Int = 0) =
        LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun theProfileSyncsTheDaysThatFitRecorded() {
        val minute = TimeUnit.MINUTES.toMillis(1)
        synchronized(FitStore) {
            FitStore.points += listOf(
                DataPoint(DataType.TYPE_STEP_COUNT_DELTA, today(8), today(9), 4000.0),
                DataPoint(DataType.TYPE_STEP_COUNT_DELTA, today(18), today(18, 30), 1200.0),
                DataPoint(DataType.TYPE_MOVE_MINUTES, today(18), today(18, 45), 45.0),
                DataPoint(DataType.TYPE_DISTANCE_DELTA, today(8), today(9), 3100.0),
                DataPoint(DataType.TYPE_HEART_RATE_BPM, today(8), today(8) + minute, 70.0),
                DataPoint(DataType.TYPE_HEART_RATE_BPM, today(18), today(18) + minute, 81.0),
                DataPoint(DataType.TYPE_CALORIES_EXPENDED, today(18), today(18, 45), 349.6),
            )
            FitStore.sessions += listOf(
                Session(FitnessActivities.SLEEP, today(0, 30), today(7)),
                Session("running", today(18), today(18, 45)),
            )
        }

        AppDriver.logInToHome()
        compose.onNodeWithText("Profile").performClick()
        // The progress tab's body is the profile list's third item
        AppDriver.waitFor { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(2)

        // The profile registers the device, then the sync sends the days to it
        val device = AppDriver.waitFor {
            synchronized(backend.store) { backend.store.fitDevices.values.firstOrNull { it.days.isNotEmpty() } }
        }
        assertEquals(501, device.idUser)
        // Yesterday recorded nothing: only today is sent
        val day = device.days.getValue(LocalDate.now().toString())
        assertEquals(1, device.days.size)
        assertEquals(5200, day.get("steps").asInt)
        assertEquals(45, day.get("minutes").asInt)
        assertEquals(3.1, day.get("distance").asDouble, 0.001)
        assertEquals(76, day.get("lpm").asInt)
        assertEquals(390, day.get("timeSleep").asInt)
        assertEquals(350.0, day.get("calories").asDouble, 0.001)
        assertTrue(day.get("deviceId").asString.startsWith("501_"))

        // Synced again from no day: the club takes the upload, and the sync reports no failure
        val failed = AtomicBoolean()
        synchronized(backend.store) { device.days.clear() }
        GlobalContext.get().get<SyncDataFitStackData>().apply { listener = SyncListener { failed.set(true) } }.lastSyncDataFit()
        AppDriver.waitFor { synchronized(backend.store) { device.days.takeIf { it.isNotEmpty() } } }
        Thread.sleep(500)
        assertFalse(failed.get())
    }

    @Test
    fun fitDataThatComesAfterTheProfilesOwnReadsIsShown() {
        AppDriver.logInToHome()
        val progress = GlobalContext.get().get<ProfileProgressViewModel>()
        AppDriver.waitFor { progress.getProgressStateFromData().value.lastWeightData }
        // Fit answers the day's calories once the weight has been shown
        val calories = DataSet(DataType.TYPE_CALORIES_EXPENDED, listOf(DataPoint(DataType.TYPE_CALORIES_EXPENDED, today(18), today(18, 45), 349.6)))
        CaloriesCallback(progress).onSuccess(DataReadResponse(listOf(Bucket(listOf(calories)))))
        assertEquals(350, progress.getProgressStateFromData().value.googleAppFitData?.caloriesConsumed)
    }
}
