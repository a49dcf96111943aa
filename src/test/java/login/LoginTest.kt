/*
 * Tests the login flow against the stub backend. startOnLogin reaches the login form and logIn
 * submits an e-mail and password. The tests then check the activity started, the stored token, the
 * loading dialog and the error toast. The first test also restarts MainActivity to check that a
 * stored session skips the form.
 */
package login

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import app.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import android.content.Intent
import android.view.Gravity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppDriver.host
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule
import org.junit.Rule

/**
 * The member login: MainActivity's launch screen finds no session and shows the login form, where
 * the member types the e-mail and password of the seeded member (stubs/seed.json).
 */
@RunWith(AndroidJUnit4::class)
class LoginTest {

    @get:Rule
    val app = AppRule()
    /**
     * This is a getter, so the backend is read from the rule each time it is used.
     */
    private val backend get() = app.backend

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goodCredentialsOpenHomeAndTheNextStartSkipsTheLogin() {
        val activity = startOnLogin()
        // the form's button is a full-height button with its word centred
        val button = (host(activity).childFragmentManager.primaryNavigationFragment as LoginFragment).binding.button
        // 40 dp is converted to pixels through the display density; if the check fails, the
        // message shows the height and gravity found.
        assertTrue("${button.height}px ${button.gravity}", button.height >= 40 * button.resources.displayMetrics.density && button.gravity == Gravity.CENTER)

        logIn(activity, "ana@sportclub.test", "Ana.2024")
        // nextStartedActivity returns the intent once, and waitFor polls until the login's
        // navigation has happened.
        val started = waitFor { shadowOf(activity).nextStartedActivity }

        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
        // The token the app kept is looked up in the backend's sessions, where it must map to
        // account 501, the seeded member.
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        assertEquals(501, synchronized(backend.store) { backend.store.sessions[token] })

        // The saved session takes the next start straight to home.
        val next = AppDriver.start(Intent(activity, MainActivity::class.java)) as MainActivity
        val home = waitFor { shadowOf(next).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // On the second start, the login destination must not be current.
        assertNotEquals(R.id.login, host(next).navController.currentDestination?.id)
    }

    @Test
    fun theLoadingDialogShowsUntilTheBackendAnswers() {
        val activity = startOnLogin()
        val fragment = host(activity).childFragmentManager.primaryNavigationFragment as LoginFragment

        // The backend is busy while the form waits
        synchronized(backend.store) {
            // The dialog is checked while the test holds the store's lock.
            logIn(activity, "ana@sportclub.test", "wrong")
            AppDriver.idle()
            // single() fails if no LoadingDialog, or more than one, is attached.
            val loading = fragment.childFragmentManager.fragments.filterIsInstance<LoadingDialog>().single()
            assertTrue(loading.dialog!!.isShowing)
        }
        // The toast marks the backend's answer; by then no LoadingDialog may be left.
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertTrue(fragment.childFragmentManager.fragments.none { it is LoadingDialog })
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val activity = startOnLogin()

        logIn(activity, "ana@sportclub.test", "wrong")
        val message = waitFor { ShadowToast.getTextOfLatestToast() }

        // The toast carries the backend's message, no activity is started, and the form stays on
        // the login destination.
        assertEquals("The e-mail or the password is not correct", message)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.login, host(activity).navController.currentDestination?.id)
    }
}
