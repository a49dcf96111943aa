package login

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubBackend

/**
 * The member login: MainActivity's launch screen finds no session and shows the login form, where
 * the member types the e-mail and password of the seeded member (stubs/seed.json).
 */
@RunWith(AndroidJUnit4::class)
class LoginTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend.start()
        backend.reset()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun goodCredentialsOpenHomeAndTheNextStartSkipsTheLogin() {
        val activity = startOnLogin()

        logIn(activity, "ana@sportclub.test", "Ana.2024")
        val started = waitFor { shadowOf(activity).nextStartedActivity }

        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        assertEquals(501, synchronized(backend.store) { backend.store.sessions[token] })

        // The saved session takes the next start straight to home.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitFor { shadowOf(next).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertNotEquals(R.id.login, host(next).navController.currentDestination?.id)
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val activity = startOnLogin()

        logIn(activity, "ana@sportclub.test", "wrong")
        val message = waitFor { ShadowToast.getTextOfLatestToast() }

        assertEquals("The e-mail or the password is not correct", message)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.login, host(activity).navController.currentDestination?.id)
    }

    private fun startOnLogin(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.login } }
        return activity
    }

    /** Types into the form's fields and presses its button. */
    private fun logIn(activity: MainActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.et_login_username).setText(email)
        activity.findViewById<EditText>(R.id.et_login_password).setText(password)
        val fragment = host(activity).childFragmentManager.primaryNavigationFragment as LoginFragment
        fragment.binding.button.performClick()
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Runs the main looper until [value] gives a result; the backend answers on other threads. */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out waiting; toast " + ShadowToast.getTextOfLatestToast() }
            Thread.sleep(20)
        }
    }
}
