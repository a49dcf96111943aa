/*
 * Drives the partner build's Compose login against the stub backend: a right password starts the
 * home activity, a wrong one shows the backend's message as a toast and starts nothing, and the
 * forgotten-password form records a recover mail only for a member's e-mail. setUp puts the
 * partner's LoginViewModel in Koin before each test; toTheLogin, field and shows navigate and find
 * nodes by their text.
 */
package account

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import launch.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * The corporate partner's app (idTgCustom 3011, given to the launch view model as that build
 * gives it) has its own login: a member logs in with e-mail and password and lands on home, or
 * asks there for the recover-access mail.
 */
@RunWith(AndroidJUnit4::class)
class PartnerLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // Runs before each test's activity starts, so its login screen resolves this view model
        // with the partner id 3011.
        loadKoinModules(module { viewModel { LoginViewModel("3011", get(), get(), get(), get(), get()) } })
    }

    @Test
    fun aMemberLogsInOnThePartnersLoginAndLandsOnHome() {
        val main = toTheLogin()
        field("* E-mail").performTextInput("ana@sportclub.test")
        field("* Password").performTextInput("Ana.2024")
        // The Enter text is matched together with a click action, so the button gets the click and
        // not some other node with that text.
        compose.onNode(hasText("Enter") and hasClickAction()).performClick()

        // compose.waitForIdle inside the block lets the login finish between tries at reading the
        // next started activity.
        val home = waitFor { compose.waitForIdle(); shadowOf(main).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheBackendsMessage() {
        val main = toTheLogin()
        field("* E-mail").performTextInput("ana@sportclub.test")
        field("* Password").performTextInput("Ana.2025")
        compose.onNode(hasText("Enter") and hasClickAction()).performClick()

        waitFor { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "The e-mail or the password is not correct" } }
        // nextStartedActivity is null here because the wrong password started no activity.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theForgottenPasswordSendsTheRecoverMailToAMembersEmailOnly() {
        toTheLogin()
        compose.onNode(hasText("Forgotten your password?") and hasClickAction()).performClick()
        shows("Enter the e-mail you signed up with")

        // An e-mail that no member signed up with is refused
        compose.onNode(hasSetTextAction()).performTextInput("nobody@sportclub.test")
        compose.onNode(hasText("Recover access") and hasClickAction()).performClick()
        waitFor { compose.waitForIdle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "No member signs in with this e-mail" } }
        // The store's recover mail list stays empty for an unknown address; toList copies it while
        // the lock is held.
        assertEquals(emptyList<String>(), synchronized(backend.store) { backend.store.resetMails.toList() })

        // The refused address is cleared first, since performTextInput adds to the text already
        // there.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("ana@sportclub.test")
        compose.onNode(hasText("Recover access") and hasClickAction()).performClick()
        shows("Check your e-mail")
        // Only the member's address is recorded, and only once.
        assertEquals(listOf("ana@sportclub.test"), synchronized(backend.store) { backend.store.resetMails.toList() })
    }

    /** From the partner app's start, through its "Log in" choice, to its login form. */
    private fun toTheLogin(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = AppDriver.start(Intent(context, MainActivity::class.java)) as MainActivity
        // Waits until the navigation graph is on the partner's own login destination.
        waitFor { AppDriver.host(main).navController.currentDestination?.id?.takeIf { it == R.id.acciona_login } }
        shows("Log in")
        compose.onNode(hasText("Log in") and hasClickAction()).performClick()
        shows("Type your e-mail and password")
        return main
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun shows(text: String) {
        try {
            // substring = true lets a phrase inside a longer text count, as with Check your
            // e-mail.
            waitFor { runCatching { compose.onAllNodes(hasText(text, substring = true)).onFirst().assertExists() }.getOrNull() }
        } catch (e: IllegalStateException) {
            // A timeout in waitFor surfaces here as IllegalStateException and is rethrown as an
            // AssertionError that prints the semantics tree.
            throw AssertionError("No \"$text\" on screen: " + compose.onAllNodes(isRoot()).printToString(), e)
        }
    }
}
