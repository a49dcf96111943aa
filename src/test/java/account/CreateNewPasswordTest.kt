/*
 * Logs in with a temporary password and is sent to the new-password screen, checks that a weak
 * password is stopped before anything reaches the backend, then saves a strong one and checks the
 * stub store. The store is read under its lock before and after the save.
 */
package account

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppDriver.host
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule
import testsupport.text
import org.junit.Rule

/**
 * A member whose password is temporary (teo@, stubs/seed.json) must choose a new one after the
 * login; with it saved the login goes on to home.
 */
@RunWith(AndroidJUnit4::class)
class CreateNewPasswordTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun aTemporaryPasswordIsReplacedBeforeHome() {
        val backend = app.backend
        val activity = startOnLogin()
        logIn(activity, "teo@sportclub.test", "Temporal.1")
        // The block returns null until the login has navigated to the new-password destination.
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.createNewPasswordFragment } }

        // A password without a digit is refused on its field, and nothing is sent
        activity.findViewById<EditText>(R.id.et_login_new_password).setText("abcdefgh")
        activity.findViewById<EditText>(R.id.et_login_repeat_new_password).setText("abcdefgh")
        val button = activity.findViewById<View>(R.id.button_create_new_password)
        button.performClick()
        // AppDriver.idle is called before the error is read, so the click has been handled.
        AppDriver.idle()
        assertEquals("A weak password shows the rule on its field", text(R.string.txt_sign_up_password_explain),
            activity.findViewById<TextInputLayout>(R.id.et_login_new_password_layout).error?.toString())
        // The refused click leaves the button disabled; new text in the fields enables it again.
        assertFalse(button.isEnabled)
        // The stored password is unchanged, so no request reached the backend.
        assertEquals("Temporal.1", synchronized(backend.store) { backend.store.member("teo@sportclub.test")!!.password })

        activity.findViewById<EditText>(R.id.et_login_new_password).setText("Teo.Nueva1")
        activity.findViewById<EditText>(R.id.et_login_repeat_new_password).setText("Teo.Nueva1")
        assertTrue(button.isEnabled)
        button.performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        synchronized(backend.store) {
            assertEquals("Teo.Nueva1", backend.store.member("teo@sportclub.test")!!.password)
            // Saving also clears the temporary flag in account 506's member permissions.
            assertFalse(backend.store.account(506)!!.settings.getAsJsonObject("memberPermission")
                .get("isTemporalPassword").asBoolean)
        }
    }
}
