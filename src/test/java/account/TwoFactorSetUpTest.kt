/*
 * Walks through the authenticator set-up that a centre can require at login, and through the same
 * flow opened from settings. setUp turns the requirement on for centre 1 before each test.
 * toTheCode drives the login through the intro and the instructions to the code form. The tests
 * then read the secret the backend issued to account 501 from its pending secrets and type a code
 * for it, computed with the stub's own totp. A good code stores the secret and enables the feature
 * on the account; a wrong one leaves it off.
 */
package account

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.authentication2fa.ui.activities.SettingsAuthValidatorActivity
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.AccountEndpoints
import testsupport.AppDriver
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * Ana's centre requires 2FA: after her login she sets it up (intro, instructions with the key and
 * its QR code, the code of her authenticator app) and lands on home; the backend keeps the secret.
 */
@RunWith(AndroidJUnit4::class)
class TwoFactorSetUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // @Before runs inside the rules, so the backend already exists, and the flag is set before
        // any login reads it.
        synchronized(backend.store) { backend.store.center(1).isRequiredMember2FA = true }
    }

    @Test
    fun theCentresRequirementIsSetUpAfterLoginThenHome() {
        val main = toTheCode()
        // getValue throws if no secret is pending; toTheCode has already waited for one to appear.
        val secret = synchronized(backend.store) { backend.store.pendingTotpSecrets.getValue(501) }
        // The step is the count of whole 30 s periods since the epoch, e.g. 95_000 ms gives step
        // 3.
        compose.onAllNodes(hasSetTextAction()).onFirst()
            .performTextInput(AccountEndpoints.totp(secret, System.currentTimeMillis() / 30_000))
        compose.onNodeWithText("Next").performClick()

        shows("Two-step verification is on")
        compose.onNodeWithText("Accept").performClick()
        val home = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val account = synchronized(backend.store) { backend.store.account(501)!! }
        assertEquals(true, account.isEnabledTOTP2FA)
        // The secret kept on the account is the one issued during set-up, not a fresh one.
        assertEquals(secret, account.totpSecret)
    }

    @Test
    fun aWrongCodeLeaves2faOff() {
        val main = toTheCode()
        val secret = synchronized(backend.store) { backend.store.pendingTotpSecrets.getValue(501) }
        val step = System.currentTimeMillis() / 30_000
        // Four codes, from the previous step to two steps ahead, so a step boundary passing during
        // the test cannot make the chosen code valid; the search below stops within five tries.
        val valid = (step - 1..step + 2).map { AccountEndpoints.totp(secret, it) }
        val wrong = (0..999_999).asSequence().map { it.toString().padStart(6, '0') }.first { it !in valid }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(wrong)
        compose.onNodeWithText("Next").performClick()

        shows("Something went wrong")
        // No activity was started, so the member did not reach home.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(synchronized(backend.store) { backend.store.account(501)!!.isEnabledTOTP2FA })
    }

    @Test
    fun theSettingsScreenAsksForTheMethodBeforeANewKey() {
        // Set up from the settings, where the centre does not require it
        synchronized(backend.store) { backend.store.center(1).isRequiredMember2FA = false }
        // With the requirement off, logInToHome gets through the login with no set-up screen in
        // between.
        val home = AppDriver.logInToHome()
        AppDriver.start(Intent(home, SettingsAuthValidatorActivity::class.java))
        shows("Verification method")

        // Next stays off until the member picks the authenticator app
        compose.onNodeWithText("Next").assertIsNotEnabled()
        compose.onNodeWithText("Authenticator app").performClick()
        compose.onNodeWithText("Next").assertIsEnabled().performClick()
        // Idling the UI lets the screen's request run; the block yields null until a secret is
        // pending for account 501.
        val secret = waitFor {
            compose.waitForIdle()
            synchronized(backend.store) { backend.store.pendingTotpSecrets[501] }
        }
        // The issued key is shown on screen.
        shows(secret)
    }

    /** From the login through the intro and the instructions (the issued key, its QR code) to the code form. */
    private fun toTheCode(): MainActivity {
        val main = startOnLogin()
        logIn(main, "ana@sportclub.test", "Ana.2024")
        shows("Protect your account with two-step verification")
        compose.onNodeWithText("Start").performClick()

        // The instructions ask the backend for a new secret
        val secret = waitFor {
            compose.waitForIdle()
            synchronized(backend.store) { backend.store.pendingTotpSecrets[501] }
        }
        shows(secret)
        // The key takes most of its row, beside the copy icon
        assertTrue(compose.onNodeWithText(secret).fetchSemanticsNode().size.width > 150)
        compose.onNodeWithText("See the QR code").performClick()
        shows("Scan it with your authenticator app to add your account.")
        // The dialog's close button
        compose.onAllNodes(hasClickAction() and isEnabled() and hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.onNodeWithText("Next").performClick()
        // The code form is up; the caller types the code and presses Next.
        shows("Type the code")
        return main
    }

    private fun shows(text: String) {
        // The block yields null until the text exists, because assertExists throws before that.
        waitFor { runCatching { compose.onNodeWithText(text).assertExists() }.getOrNull() }
        // Idling after the text appears lets pending composition and work finish, so the caller's
        // next click meets a settled screen.
        compose.waitForIdle()
    }
}
