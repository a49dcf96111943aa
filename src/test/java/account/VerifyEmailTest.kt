/*
 * Drives the e-mail check that the login opens for an unverified account, through the View-based
 * VerifyEmailActivity and its navigation fragments. The single test resends the mail and checks
 * that the stub store recorded it. It then returns to the screen both before and after calling the
 * backend's verification link over HTTP. The two outcomes are told apart by which tagged dialog
 * the current navigation fragment shows; the dialog helper returns null while a dialog is absent,
 * which lets waitFor poll for it.
 */
package account

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppDriver.comeBackTo
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startNext
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule
import org.junit.Rule
import java.net.HttpURLConnection
import java.net.URL

/**
 * A member who has not verified the e-mail yet (nora@, stubs/seed.json) gets the e-mail check at
 * login: the mail goes again on request, and each return to the screen asks the backend again,
 * which lets the member go home once the link in the mail has been opened.
 */
@RunWith(AndroidJUnit4::class)
class VerifyEmailTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun theEmailCheckResendsTheMailAndLetsTheMemberInOnceVerified() {
        val backend = app.backend
        val main = startOnLogin()
        logIn(main, "nora@sportclub.test", "Nora.2024")
        // startNext returns the activity the login started, cast so that its fragment manager can
        // be reached.
        val verify = startNext(main) as FragmentActivity
        assertEquals("com.zalnerix.login.activity.VerifyEmailActivity", verify.javaClass.name)

        val resend = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the string, and single()
        // below fails unless exactly one view matches.
        verify.window.decorView.findViewsWithText(resend, "Send me the e-mail again", View.FIND_VIEWS_WITH_TEXT)
        resend.single().performClick()
        // The block yields null until the latest toast carries this exact text, so an earlier
        // toast does not end the wait.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "We have sent you the e-mail again" } }
        synchronized(backend.store) { assertEquals(listOf("nora@sportclub.test"), backend.store.verifyMails) }

        // Back from the mail app without opening the link: still not verified
        comeBackTo(verify)
        waitFor { dialog(verify, "VERIFY_EMAIL_ERROR_DIALOG") }

        // The link in the mail, then back to the app
        val link = URL("http://127.0.0.1:${backend.port}/members/verify-email?email=nora@sportclub.test")
        // Reading responseCode sends the request, so the backend marks the address verified before
        // the next return to the screen.
        assertEquals(200, (link.openConnection() as HttpURLConnection).responseCode)
        comeBackTo(verify)
        val done = waitFor { dialog(verify, "VERIFY_EMAIL_DIALOG") }
        // The dialog's default button takes the member on; its view exists once the dialog has
        // been shown.
        done.requireView().findViewById<View>(R.id.btn_result_screen_default).performClick()

        val home = waitFor { shadowOf(verify).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(verify.isFinishing)
    }

    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment? {
        // The hard cast throws if the container holds no NavHostFragment; later misses give null
        // instead.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The primary navigation fragment is the current destination, and its child manager holds
        // the dialog under its tag.
        return host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentByTag(tag) as? DialogFragment
    }
}
