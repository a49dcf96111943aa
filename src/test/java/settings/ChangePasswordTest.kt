/*
 * Tests the password change under the settings' access-data entry. The helper logs in, starts
 * SettingsActivity, opens the access screen inside the nav host, fills the current and new
 * passwords and submits. It returns the result fragment that the screen adds under a fixed tag.
 * Each test reads that fragment's level and, under the store's lock, the password the stub backend
 * holds: the new one after a right current password, the old one after a wrong one.
 */
package settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.settings.ui.DataAccessSettingsFragment
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * Change password from the settings menu's access data entry: the backend checks the current
 * password before it stores the new one, and a wrong current password is refused.
 * (Settings is opened by an Intent: the profile tab and NavActionHandler routes are not in the build yet.)
 */
@RunWith(AndroidJUnit4::class)
class ChangePasswordTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * The new password is typed into both the new and repeat fields, so only the current password
     * decides the outcome.
     */
    private fun changePassword(backend: StubBackend, current: String, new: String): ResultScreenFragment {
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java)) as AppCompatActivity
        settings.findViewById<View>(R.id.btn_settings_access_information).performClick()
        AppDriver.idle()
        // After idle, the access-data screen is the nav host's primary fragment; the cast throws
        // if the click did not navigate there.
        val host = settings.supportFragmentManager.findFragmentById(R.id.settings_nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as DataAccessSettingsFragment

        settings.findViewById<EditText>(R.id.et_settings_data_access_current_password).setText(current)
        settings.findViewById<EditText>(R.id.et_settings_data_access_new_password).setText(new)
        settings.findViewById<EditText>(R.id.et_settings_data_access_repeat_new_password).setText(new)
        // Submits through the fragment's binding, not by looking up the view's id.
        screen.binding.submitButton.performClick()

        return AppDriver.waitFor {
            // The cast to a nullable type yields null while no fragment has the tag, which keeps
            // the wait going.
            screen.childFragmentManager.findFragmentByTag("RESULT_UPDATE_PASSWORD") as ResultScreenFragment?
        }
    }

    /**
     * Reads under the store's lock because the stub backend changes the member from its own
     * thread.
     */
    private fun password(backend: StubBackend) =
        synchronized(backend.store) { backend.store.member("ana@sportclub.test")!!.password }

    @Test
    fun theNewPasswordIsStoredWhenTheCurrentOneIsRight() {
        val backend = app.backend

        val result = changePassword(backend, "Ana.2024", "Nueva2025")

        assertEquals(LevelResultScreen.SUCCESS, result.resultData?.level)
        // The stored password changing proves the request reached the backend, not just the
        // success screen.
        assertEquals("Nueva2025", password(backend))
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val backend = app.backend

        val result = changePassword(backend, "Wrong.2024", "Nueva2025")

        assertEquals(LevelResultScreen.ERROR, result.resultData?.level)
        // A refusal leaves the seeded password in place.
        assertEquals("Ana.2024", password(backend))
    }
}
