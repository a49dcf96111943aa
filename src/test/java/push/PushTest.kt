/*
 * Feeds pushes into FirebaseControlMessagingService, which Robolectric builds before each test and
 * destroys after it. The tests check the notifications posted to the shadow NotificationManager
 * and the broadcasts sent. They also check what MainActivity stores when a notification's tap
 * intent starts it. push shapes the extras the way the messaging SDK receives a message, then
 * idles the looper before any assert. Chat pushes are checked against the conversation that
 * ChatPreferences marks as open, and workout pushes against the foreground and workout
 * preferences. A token refresh is checked against the backend's device list.
 */
package push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.preferences.ChatPreferences
import app.preferences.NotificationPushPreferences
import app.preferences.RegisterTokenPreferences
import com.Zaltalin.TgApp.FirebaseControlMessagingService
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * Pushes as the messaging service receives them: each type becomes its notification and its
 * broadcast, a tap starts the program, which keeps the push for home, and a new token is
 * registered for the member.
 */
@RunWith(AndroidJUnit4::class)
class PushTest {

    // Home's screens are Compose: the rule drives their frames
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * With order 1, AppRule runs inside the Compose rule.
     */
    @get:Rule(order = 1)
    val appRule = AppRule()

    private lateinit var backend: StubBackend
    private lateinit var service: ServiceController<FirebaseControlMessagingService>
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read lists all notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        backend = appRule.backend
        // create runs the service's onCreate; tearDown destroys it after every test.
        service = Robolectric.buildService(FirebaseControlMessagingService::class.java).create()
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    /** A push as the messaging SDK hands it over: its data and its notification's text. */
    private fun push(vararg data: Pair<String, String>, title: String = "Sport Club", body: String) {
        val extras = Bundle().apply {
            // Each data pair becomes a string extra, as the SDK hands a message's data over.
            data.forEach { (key, value) -> putString(key, value) }
            // handleIntent reads a notification's title and body from the gcm.n keys, so the push
            // arrives as a notification message carrying this data.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }
        // The RECEIVE action is the one handleIntent routes to message delivery.
        service.get().handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
        // Idling runs the posting and broadcasting before the caller asserts.
        AppDriver.idle()
    }

    /**
     * The shadow application records every broadcast sent, and these are filtered by action.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Test
    fun aNewsPushIsNotifiedAndItsTapSavesThePushForHome() {
        push("type" to "4", "idPush" to "9003", body = "New timetable for December.")

        assertEquals(1, broadcasts("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").size)
        val notification = notifications.single()
        assertEquals("New timetable for December.", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent, so the tap can be
        // replayed by starting it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        // The tap starts the program, which keeps the push for the home screen
        AppDriver.start(tap)
        // The preferences are kept together with their key names, so each saved value is read
        // without spelling its key.
        val saved = NotificationPushPreferences(app).let { it.preferences to it }
        val (prefs, keys) = saved
        assertTrue(prefs.getBoolean(keys.notificationPushKey, false))
        // The idPush string "9003" is stored as the Int 9003.
        assertEquals(9003, prefs.getInt(keys.notificationIdKey, -1))
        assertEquals("4", prefs.getString(keys.notificationTypeKey, null))
        assertEquals("New timetable for December.", prefs.getString(keys.notificationMessageKey, null))
    }

    @Test
    fun aChatPushIsNotifiedWithItsConversationUnlessThatConversationIsOnScreen() {
        // The same chat data is pushed again later, so it is kept in one array.
        val data = arrayOf("type" to "2", "identitySender" to "staff-7", "identityOrigin" to "conv-42")
        push(*data, title = "Laura", body = "See you at 10")

        val message = broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").single().getParcelableExtra<NewMessage>("NEW_MESSAGE")!!
        assertEquals("conv-42", message.identityOrigin)
        assertEquals("See you at 10", message.lastMessage)
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        // The tap intent carries the conversation as a parcelable, with the push's title as its
        // name.
        val conversation = tap.getParcelableExtra<ConversationActive>("conversation")!!
        assertEquals("conv-42", conversation.idConversation)
        assertEquals("Laura", conversation.name)

        AppDriver.start(tap)
        val prefs = NotificationPushPreferences(app)
        assertEquals("2", prefs.preferences.getString(prefs.notificationTypeKey, null))
        // The stored message contains the conversation's id.
        assertTrue(prefs.preferences.getString(prefs.notificationMessageKey, null)!!.contains("conv-42"))

        // The member reads that conversation: its pushes are broadcast only, another one's notified
        GlobalContext.get().get<ChatPreferences>().saveChatState(2, "conv-42")
        push(*data, title = "Laura", body = "Bring a towel")
        // The second conv-42 push is broadcast (2 broadcasts in all) but not notified (still 1
        // notification). The push from conv-43 adds a notification.
        assertEquals(2, broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").size)
        assertEquals(1, notifications.size)
        push("type" to "2", "identitySender" to "staff-8", "identityOrigin" to "conv-43", title = "Carlos", body = "Hi")
        assertEquals(2, notifications.size)
    }

    @Test
    fun aChatPushIsBroadcastToThisAppOnly() {
        push("type" to "2", "identitySender" to "staff-7", "identityOrigin" to "conv-42", title = "Laura", body = "Hi")
        // The broadcast intent's package restricts delivery to this app.
        assertEquals(app.packageName, broadcasts("com.Zaltalin.TgApp.NEW_MESSAGE").single().`package`)
    }

    @Test
    fun aWorkoutMachinePushGoesToTheWorkoutOnScreenWhileTheAppIsOpen() {
        push("type" to "9", "idPush" to "12", "origin" to "1", "idExercise" to "55", body = "Your series was recorded")
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        // With the app closed, the push is notified, and its tap intent carries the push type.
        assertEquals("9", tap.getStringExtra("PUSH_TYPE_KEY"))

        // Open, with a workout on screen: the workout hears of the exercise, and nothing is notified
        app.getSharedPreferences("InForegroundPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("InForegroundPreferences_InForeground", true).commit()
        // commit writes synchronously, so both flags are in place when the next push arrives.
        app.getSharedPreferences("WORKOUT_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putInt("WORKOUT_PREFERENCES_isShowingWorkoutType", 1).commit()
        push("type" to "9", "idPush" to "13", "origin" to "1", "idExercise" to "56", body = "Your series was recorded")
        // The count is still 1: the second push went out only as a broadcast carrying its exercise
        // id, 56.
        assertEquals(1, notifications.size)
        assertEquals(56, broadcasts("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION").single().getIntExtra("idExercise", -1))
    }

    @Test
    fun anUnknownPushTypeShowsNothing() {
        push("type" to "77", body = "?")
        assertEquals(0, notifications.size)
        // An unknown type posts nothing and sends no broadcast of any action.
        assertEquals(0, shadowOf(app).broadcastIntents.size)
    }

    @Test
    fun aNewTokenIsRegisteredForTheMember() {
        // Logging in first gives the service a member to register the token for.
        AppDriver.logInToHome()
        // As the messaging SDK hands a refreshed token over
        service.get().handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-2"))
        // Registration reaches the backend asynchronously, so waitFor polls the device list.
        val device = AppDriver.waitFor { backend.store.devices.firstOrNull { it.token == "device-token-2" } }
        assertEquals(501, device.idUser)
        val prefs = RegisterTokenPreferences(app)
        // The preference under lastDateAccessAppKey must come to hold the new token.
        AppDriver.waitFor { prefs.preferences.getString(prefs.lastDateAccessAppKey, null)?.takeIf { it == "device-token-2" } }
    }
}
