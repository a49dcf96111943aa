package account

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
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
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.createNewPasswordFragment } }

        activity.findViewById<EditText>(R.id.et_login_new_password).setText("Teo.Nueva1")
        activity.findViewById<EditText>(R.id.et_login_repeat_new_password).setText("Teo.Nueva1")
        val button = activity.findViewById<View>(R.id.button_create_new_password)
        assertTrue(button.isEnabled)
        button.performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        synchronized(backend.store) {
            assertEquals("Teo.Nueva1", backend.store.member("teo@sportclub.test")!!.password)
            assertFalse(backend.store.account(506)!!.settings.getAsJsonObject("memberPermission")
                .get("isTemporalPassword").asBoolean)
        }
    }
}
