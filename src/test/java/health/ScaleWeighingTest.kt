/*
 * Drives the scale weighing screen with Robolectric and Compose. Each test first readies the stub
 * backend and Bluetooth, then hands a reading to one of the two scale stubs and opens the weighing
 * from the profile tab. It then checks what the screen shows and what the backend stores for
 * account 501. scaleReady must run before the reading, because it calls clear on both scale stubs.
 * openWeighing then enables the scale button and the centre's Bluetooth-scale permission in the
 * store, and returns the RegisterWeightActivity it reached. The two permission tests skip
 * scaleReady, so the Bluetooth scan and connect permissions stay ungranted.
 */
package health

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.pingwang.bluetoothlib.server.ELinkBleServer
import com.proyecto.sportclub.custom.R
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import scaledata.ScaleMeasurement
import scalemanager.ScaleManager
import stubs.HealthEndpoints
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * Weighing in on the classic or the Pro Bluetooth scale (RegisterWeightActivity): the scale's measurement
 * opens the weighing's detail, which the member saves to the weighing history.
 */
@RunWith(AndroidJUnit4::class)
class ScaleWeighingTest {

    /**
     * An empty Compose rule launches no activity of its own; it only drives the Compose frames of
     * the screens the app opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * With order 1, AppRule runs inside the Compose rule, whose order is the default; scaleReady
     * reads the backend from it.
     */
    @get:Rule(order = 1)
    val appRule = AppRule()

    @Test
    fun aScaleMeasurementIsSavedWithItsBodyComposition() {
        // The returned backend is the one whose store is searched once Save is tapped.
        val backend = scaleReady()
        // The reading is handed to the classic scale's stub before the weighing screen exists.
        ScaleManager.stepOn(ScaleMeasurement(weight = 68.25f, fat = 24.5f, water = 52.3f, bone = 2.6f, muscle = 47.1f, visceralFat = 6f))
        val weigh = openWeighing()

        // The weight is shown with a comma as decimal separator, so 68.25 is looked for as
        // "68,25".
        shows("68,25")
        compose.onNodeWithText("Save").performClick()

        // waitFor polls until the store holds a weighing of exactly 68.25; 68.25f widens to that
        // Double unchanged, since 68 + 1/4 is exact in binary.
        val saved = waitFor { weighing(backend, 68.25) }
        // Composition values are compared within 0.01, while weighing matches the weight with
        // exact equality.
        assertEquals(24.5, saved.get("massFat").asDouble, 0.01)
        assertEquals(47.1, saved.get("massMuscle").asDouble, 0.01)
        // weighingType records which scale produced the weighing: CLASSIC_SCALE here, PRO_SCALE in
        // the Pro tests.
        assertEquals(HealthEndpoints.CLASSIC_SCALE, saved.get("weighingType").asInt)
        // Saved, the member lands on the weighing history
        val next = waitFor { compose.waitForIdle(); shadowOf(weigh).nextStartedActivity }
        // Robolectric's nextStartedActivity removes the intent it returns, so the navigation is
        // read once and checked by class name; waitForIdle in each poll lets the click's frames
        // settle first.
        assertEquals(WeightHistoryActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theSettingsButtonOfAWeighingsDetailOpensTheSettings() {
        scaleReady()
        ScaleManager.stepOn(ScaleMeasurement(weight = 70.5f, fat = 20f, water = 55f, bone = 3f, muscle = 50f, visceralFat = 5f))
        val weigh = openWeighing()

        shows("70,5")
        // The detail's settings button is found by its content description, as it carries no text.
        compose.onNodeWithContentDescription("Settings").performClick()
        val next = waitFor { compose.waitForIdle(); shadowOf(weigh).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theSettingsButtonOfAProWeighingsDetailOpensTheSettings() {
        scaleReady()
        // Only the weight, 72.4, and the status, 255, of this Pro reading matter to the test; the
        // other arguments are passed as they stand.
        ELinkBleServer.stepOn(ELinkBleServer.Reading("C0:FF:EE:00:00:19", 19, 2, 0, 72.4f, IntArray(0), 255))
        val weigh = openWeighing()

        shows("72,4")
        compose.onNodeWithContentDescription("Settings").performClick()
        val next = waitFor { compose.waitForIdle(); shadowOf(weigh).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aProScaleWeighingWithoutImpedanceIsSavedWithItsWeight() {
        val backend = scaleReady()
        // Status 255: the Pro scale measured no impedance (e.g. the member kept shoes on)
        ELinkBleServer.stepOn(ELinkBleServer.Reading("C0:FF:EE:00:00:19", 19, 2, 0, 72.4f, IntArray(0), 255))
        val weigh = openWeighing()

        shows("72,4")
        compose.onNodeWithText("Save").performClick()

        // Only the weight and the scale type are checked here, not any body composition.
        val saved = waitFor { weighing(backend, 72.4) }
        assertEquals(HealthEndpoints.PRO_SCALE, saved.get("weighingType").asInt)
        val next = waitFor { compose.waitForIdle(); shadowOf(weigh).nextStartedActivity }
        assertEquals(WeightHistoryActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aProScaleWeighingWithImpedanceIsSavedWithTheBodyCompositionTheAppComputed() {
        val backend = scaleReady()
        // Status 15: each electrode pair's impedance in ohms by index (2/3 the hands, 4/5 the feet, 7 the body)
        ELinkBleServer.stepOn(ELinkBleServer.Reading("C0:FF:EE:00:00:19", 19, 2, 0, 61.5f, proImpedances(body = 520), 15))
        openWeighing()

        shows("61,5")
        // The reading's health statuses: her BMI lies in the optimal band
        compose.onNodeWithText("Physical state").performClick()
        // Which scrollable list holds the statuses is not fixed, so each one is tried in turn
        // until one scrolls to an "Optimal" node. runCatching turns a failed scroll into null, so
        // waitFor keeps polling while none succeeds.
        waitFor {
            compose.waitForIdle()
            val lists = compose.onAllNodes(hasScrollToIndexAction())
            lists.fetchSemanticsNodes().indices.firstNotNullOfOrNull { i ->
                runCatching { lists[i].performScrollToNode(hasText("Optimal")) }.getOrNull()
            }
        }
        // Save comes only after the statuses were seen, so the weighing is checked as the member
        // saw it.
        compose.onNodeWithText("Save").performClick()

        // Ana (a woman, 168 cm): a fat-free mass of 48.78 kg from her height, weight and body impedance
        val saved = waitFor { weighing(backend, 61.5) }
        // The expected masses are what the app computes from body impedance 520, the profile and
        // the weight, since the Pro reading carries no fat or muscle.
        assertEquals(20.69, saved.get("massFat").asDouble, 0.01)
        assertEquals(45.46, saved.get("massMuscle").asDouble, 0.01)
        assertEquals(HealthEndpoints.PRO_SCALE, saved.get("weighingType").asInt)
        // Each leg's muscle from its own foot's impedance (250 and 262 ohms)
        val detail = saved.getAsJsonObject("detail")
        // Leg values sit in the nested detail object. The two feet read differently (250 and 262
        // ohms), so the two legs get different values, 8.14 and 7.77.
        assertEquals(8.14, detail.get("muscleKgLeftLeg").asDouble, 0.01)
        assertEquals(7.77, detail.get("muscleKgRightLeg").asDouble, 0.01)
    }

    @Test
    fun aProScaleImpedanceOutOfRangeKeepsOnlyTheWeight() {
        val backend = scaleReady()
        // Body impedance 1500 replaces the 520 that produced a composition above, and everything
        // else stays the same.
        ELinkBleServer.stepOn(ELinkBleServer.Reading("C0:FF:EE:00:00:19", 19, 2, 0, 63.5f, proImpedances(body = 1500), 15))
        openWeighing()

        shows("63,5")
        compose.onNodeWithText("Save").performClick()

        val saved = waitFor { weighing(backend, 63.5) }
        // Zero fat and muscle, compared with no tolerance, show that only the weight was kept.
        assertEquals(0.0, saved.get("massFat").asDouble, 0.0)
        assertEquals(0.0, saved.get("massMuscle").asDouble, 0.0)
    }

    @Test
    fun withoutAHeightInRangeOnlyTheWeightIsKept() {
        val backend = scaleReady()
        // The store is also used by the stub backend, so it is edited under its lock, like the
        // reads in weighing and openWeighing.
        synchronized(backend.store) {
            backend.store.account(501)!!.settings.getAsJsonObject("personalData").addProperty("height", 0)
        }
        // This reading carries fat 30 and muscle 45, yet with height 0 both are stored as zero.
        ScaleManager.stepOn(ScaleMeasurement(weight = 71.5f, fat = 30f, water = 48f, bone = 2.9f, muscle = 45f, visceralFat = 9f))
        openWeighing()

        shows("71,5")
        compose.onNodeWithText("Save").performClick()

        val saved = waitFor { weighing(backend, 71.5) }
        assertEquals(0.0, saved.get("massFat").asDouble, 0.0)
        assertEquals(0.0, saved.get("massMuscle").asDouble, 0.0)
    }

    @Test
    fun aDeniedBluetoothPermissionShowsTheDialogToOpenTheSettings() {
        // Bluetooth is on, but scaleReady is skipped, so the scan and connect permissions are
        // missing and the screen requests them.
        bluetoothOn()
        val weigh = openWeighing()

        // The member denies the nearby devices permission
        val request = waitFor { shadowOf(weigh).lastRequestedPermission }
        // Robolectric records the permission request without answering it, so the result is
        // delivered by hand, with every permission denied.
        weigh.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // The dialog is attached to WeighFragment's child fragment manager under this tag; waitFor
        // polls until it appears.
        val dialog = waitFor {
            weighFragment(weigh).childFragmentManager.findFragmentByTag("INFO_FORCE_PERMISSION_DIALOG") as DialogFragment?
        }
        val texts = texts(dialog.requireView())
        assertEquals(true, texts.contains(weigh.getString(R.string.txt_force_permission_scale_android_s)))

        // clickText taps every TextView in the dialog whose text is exactly "Settings".
        clickText(dialog.requireView(), "Settings")
        val settings = waitFor { shadowOf(weigh).nextStartedActivity }
        // The dialog sends the member to this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    @Test
    fun withBluetoothOffTheNearbyDevicesPermissionIsAskedBeforeTurningItOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Here the shadow adapter is switched off instead, and the test does not call scaleReady.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val weigh = openWeighing()

        // Turning Bluetooth on needs the nearby devices permission, so that is asked first
        val request = waitFor { shadowOf(weigh).lastRequestedPermission }
        // Granting on the application shadow before the result is sent makes later permission
        // checks agree with the result.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        weigh.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        // Then Bluetooth is asked to be turned on
        waitFor { shadowOf(weigh).nextStartedActivity?.takeIf { it.action == BluetoothAdapter.ACTION_REQUEST_ENABLE } }
    }

    /**
     * Resets both scale stubs, binds the Pro scale service, turns Bluetooth on and grants the
     * permissions the scan needs, then returns AppRule's backend.
     */
    private fun scaleReady(): StubBackend {
        val backend = appRule.backend
        ScaleManager.clear()
        ELinkBleServer.clear()
        // The Pro scale SDK's service, which the app binds to look for that scale
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric answers a bindService call to this component with the service's onBind
        // binder, so the app's binding connects without a real Bluetooth stack.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ELinkBleServer::class.java),
            Robolectric.setupService(ELinkBleServer::class.java).onBind(null)
        )
        bluetoothOn()
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are the runtime permissions that Android 12 and
        // later require for scanning and connecting.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        return backend
    }

    /**
     * There are eleven impedances. Indexes 2 and 3 hold 300 and 290, indexes 4 and 5 hold 250 and
     * 262, index 7 holds the given body value, and all the rest are zero.
     */
    private fun proImpedances(body: Int) = intArrayOf(0, 0, 300, 290, 250, 262, 0, body, 0, 0, 0)

    private fun bluetoothOn() {
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(BluetoothManager::class.java)
        shadowOf(manager.adapter).setEnabled(true)
    }

    /** After the backend's reset: the member weighs in from her profile. */
    private fun openWeighing(): Activity {
        // A centre with Bluetooth scales: the profile tab shows the scale's button ("Báscula")
        val backend = StubBackend.start()
        // The app entry "1000" gets the profile's scale button and centre 1 gets isActiveBtScale,
        // both set under the store's lock before the profile opens.
        synchronized(backend.store) {
            backend.store.apps.getValue("1000").customApp.getAsJsonObject("profile").addProperty("isActiveScaleWeighinButton", true)
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveBtScale", true)
        }
        // ProfileRoute follows the button labelled "Báscula", and the screen it returns must be
        // RegisterWeightActivity.
        val weigh = ProfileRoute.open(compose, "Báscula")
        assertEquals(RegisterWeightActivity::class.java.name, weigh.javaClass.name)
        return weigh
    }

    private fun weighFragment(activity: Activity): Fragment {
        // R.id.fragment2 holds the NavHostFragment. The WeighFragment is looked up among its
        // children, and first throws if it is not there yet.
        val host = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.fragment2) as NavHostFragment
        return host.childFragmentManager.fragments.first { it is WeighFragment }
    }

    /**
     * runCatching turns a missing node into null so that waitFor retries. The match is on a
     * substring, and onFirst tolerates several matches.
     */
    private fun shows(text: String) =
        waitFor { runCatching { compose.onAllNodesWithText(text, substring = true).onFirst().assertExists() }.getOrNull() }

    /**
     * Searches account 501's weighings for one whose weight equals the given weight exactly. It
     * returns null while none matches, which keeps waitFor polling.
     */
    private fun weighing(backend: StubBackend, weight: Double): JsonObject? = synchronized(backend.store) {
        HealthEndpoints.weighingsOf(backend.store.account(501)!!).map { it.asJsonObject }
            .firstOrNull { it.get("weight").asDouble == weight }
    }

    /**
     * Collects the text of every TextView under view, depth first; other leaf views contribute
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every matching view in the tree is clicked, not just the first, and AppDriver.idle runs once
     * per view visited.
     */
    private fun clickText(view: View, text: String) {
        if (view is TextView && view.text.toString() == text) view.performClick()
        if (view is ViewGroup) (0 until view.childCount).forEach { clickText(view.getChildAt(it), text) }
        AppDriver.idle()
    }
}
