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

    @get:Rule(order = 1)
    val app = AppRule()

    private fun openSettings(): android.app.Activity {
        val home = AppDriver.logInToHome()
        return AppDriver.start(Intent(home, SettingsActivity::class.java))
    }

    private fun settingsPreferences() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)

    @Test
    fun personalInformationShowsTheMembersData() {
        val settings = openSettings()

        settings.findViewById<View>(R.id.btn_settings_personal_information).performClick()

        AppDriver.waitFor {
            settings.findViewById<EditText>(R.id.et_settings_personal_information_name)
                ?.takeIf { it.text.toString() == "Ana" }
        }
        assertEquals("Ruiz", settings.findViewById<EditText>(R.id.et_settings_personal_information_lastname).text.toString())
        assertEquals("1990-04-12", settings.findViewById<EditText>(R.id.et_settings_personal_information_date_of_birth).text.toString())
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
            settingsPreferences().takeIf { !it.getBoolean("MEMBER_PREFERENCE_SETTINGS_NOTIFICATION", true) }
        }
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
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveOnBoarding", true)
        }
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_settings_assistant_config).performClick()
        AppDriver.idle()

        compose.onAllNodes(isToggleable())[0].performClick()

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
        backend.stop()

        compose.onAllNodes(isToggleable())[1].performClick()

        AppDriver.waitFor {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == settings.getString(R.string.msg_remember_connection_status) }
        }
        assertFalse(settingsPreferences().getBoolean("MEMBER_PERMISSION_WANT_POLLS", false))
    }
}
