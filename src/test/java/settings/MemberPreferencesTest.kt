/*
 * Checks the settings entries that read from the stub backend or write to it. The personal
 * information form is read field by field from its EditTexts, and the notices, polls and assistant
 * switches are Compose toggles picked by their position among the isToggleable nodes. Tests first
 * change the store's JSON: a member's personalData, or a centre's regionalConfiguration or
 * permissions. They then log in and compare either the store or the SETTINGS_DATA_PREFERENCES
 * file, where the app keeps the choices. The failed-backend case stops the backend once the
 * notices screen is open, so only the switch's request fails.
 */
package settings

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The member's own entries of the settings menu: personal information read from the backend, and
 * the notices and polls switches, each saved at the backend before the app keeps the choice.
 * (Settings is opened by the Intent that the profile tab's settings icon sends; ProfileTabTest covers the icon.)
 */
@RunWith(AndroidJUnit4::class)
class MemberPreferencesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule, which has the default order, so the app is set
     * up after Compose and torn down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    private fun openSettings(): android.app.Activity {
        val home = AppDriver.logInToHome()
        return AppDriver.start(Intent(home, SettingsActivity::class.java))
    }

    /**
     * This is the file the switch tests read to see which choice the app kept.
     */
    private fun settingsPreferences() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)

    /** Personal information's last name, e-mail, birth date, height, weight and gender, once its name shows. */
    private fun openPersonalInformation(settings: android.app.Activity): List<String> {
        settings.findViewById<View>(R.id.btn_settings_personal_information).performClick()
        // Waiting until the first name shows the seed value proves the backend's data has reached
        // the form before the other fields are read.
        AppDriver.waitFor {
            settings.findViewById<EditText>(R.id.et_settings_personal_information_name)
                ?.takeIf { it.text.toString() == "Ana" }
        }
        // The order of this list fixes the indexes the tests read: 0 is the last name, 2 the birth
        // date, 3 and 4 the height and weight.
        return listOf(R.id.et_settings_personal_information_lastname, R.id.et_settings_personal_information_email,
            R.id.et_settings_personal_information_date_of_birth, R.id.et_settings_personal_information_height,
            R.id.et_settings_personal_information_weight, R.id.et_settings_personal_information_gender)
            .map { settings.findViewById<EditText>(it).text.toString() }
    }

    @Test
    fun personalInformationShowsTheMembersData() {
        val shown = openPersonalInformation(openSettings())

        // In the centre's date pattern and units, the weight her latest weighing's; stored gender 1 is a woman
        assertEquals("last name, e-mail, birth date, height, weight, gender",
            listOf("Ruiz", "ana@sportclub.test", "12/04/1990", "168cm", "61,7kg", "Woman"), shown)
    }

    @Test
    fun personalInformationShowsWithNoBirthDateStored() {
        synchronized(app.backend.store) {
            // The birth date is removed from the member's stored personal data before login, so
            // the app receives none.
            app.backend.store.member("ana@sportclub.test")!!.accounts.first().settings
                .getAsJsonObject("personalData").remove("birthdate")
        }
        val shown = openPersonalInformation(openSettings())

        // Indexes 0 and 2 hold the last name and the birth date: the last name still fills while
        // the date field stays empty.
        assertEquals("last name, birth date", listOf("Ruiz", ""), listOf(shown[0], shown[2]))
    }

    @Test
    fun personalInformationShowsFeetAndPoundsInACentreInInches() {
        synchronized(app.backend.store) {
            app.backend.store.center(1).settings.getAsJsonObject("regionalConfiguration").apply {
                // Only the unit labels change, and the stored values stay in centimetres and
                // kilograms, so the screen has to convert them.
                addProperty("centimetersText", "in")
                addProperty("metersText", "ft")
                addProperty("kilogramsText", "lb")
            }
        }
        // Worked conversion: 168 / 30.48 = 5.51 ft and 61.7 × 2.2046 = 136.03 lb, shown with a
        // decimal comma.
        val shown = openPersonalInformation(openSettings())

        // 168 cm and 61.7 kg
        assertEquals("height, weight", listOf("5,51ft", "136,03lb"), shown.subList(3, 5))
    }

    @Test
    fun turningNoticesOffIsSavedAtTheBackend() {
        val backend = app.backend
        val settings = openSettings()
        settings.findViewById<View>(R.id.btn_settings_notification_notice).performClick()
        AppDriver.idle()

        // The first switch is the notices one; the seed member wants notices
        compose.onAllNodes(isToggleable())[0].performClick()

        AppDriver.waitFor {
            // With a default of true, a key that has not been written keeps the wait going; it
            // ends only once the app has stored false.
            settingsPreferences().takeIf { !it.getBoolean("MEMBER_PREFERENCE_SETTINGS_NOTIFICATION", true) }
        }
        // The backend side of the same choice is the member's memberPreference, notifications,
        // wantPreference flag.
        val saved = synchronized(backend.store) {
            backend.store.member("ana@sportclub.test")!!.accounts.first().settings
                .getAsJsonObject("memberPreference").getAsJsonObject("notifications").get("wantPreference").asBoolean
        }
        assertFalse(saved)
    }

    @Test
    fun theAssistantCanBeTurnedOn() {
        val backend = app.backend
        synchronized(backend.store) {
            // The centre's onboarding permission is set before logInToHome, so everything the app
            // fetches after that point carries it.
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveOnBoarding", true)
        }
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_settings_assistant_config).performClick()
        AppDriver.idle()

        // The first toggle on the assistant screen.
        compose.onAllNodes(isToggleable())[0].performClick()

        // The loading overlay returning to GONE is taken as the end of the save request; the store
        // is read only after that.
        AppDriver.waitFor { settings.findViewById<View>(R.id.frame_loading).takeIf { it.visibility == View.GONE } }
        val saved = synchronized(backend.store) {
            backend.store.member("ana@sportclub.test")!!.accounts.first().settings
                .getAsJsonObject("memberPermission").get("isActiveOnBoarding").asBoolean
        }
        assertTrue(saved)
    }

    @Test
    fun aPollsChangeThatCannotReachTheBackendIsNotKept() {
        val backend = app.backend
        val settings = openSettings()
        settings.findViewById<View>(R.id.btn_settings_notification_notice).performClick()
        AppDriver.idle()
        // Stopped only after the notices screen is open, so the screen loads and only the polls
        // switch's request fails.
        backend.stop()

        // Index 1 is the polls switch, which follows the notices switch.
        compose.onAllNodes(isToggleable())[1].performClick()

        AppDriver.waitFor {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == settings.getString(R.string.msg_remember_connection_status) }
        }
        // With a default of false, this passes both when the key was never written and when false
        // was written; it rules out only a stored true.
        assertFalse(settingsPreferences().getBoolean("MEMBER_PERMISSION_WANT_POLLS", false))
    }
}
