/*
 * Opens the recover-access form from the common login screen and checks both the screen's answer
 * and the stub store's list of recover mails. askForTheMail does the navigation and the request,
 * and each test then waits for its message.
 */
package account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.AppDriver.host
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * Forgotten password: from the login's "forgotten password" text the member asks for the
 * recover-access mail with the e-mail she signs in with.
 */
@RunWith(AndroidJUnit4::class)
class RecoverAccessTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Test
    fun aMembersEmailGetsTheRecoverMail() {
        askForTheMail("ana@sportclub.test")

        // waitFor keeps trying while the node is missing, as runCatching gives null until
        // assertExists passes.
        waitFor { runCatching { compose.onNodeWithText("We have sent the steps to ana@sportclub.test.").assertExists() }.getOrNull() }
        assertEquals(listOf("ana@sportclub.test"), synchronized(backend.store) { backend.store.resetMails.toList() })
    }

    @Test
    fun anUnknownEmailIsRefusedByTheBackend() {
        askForTheMail("nobody@sportclub.test")

        waitFor { runCatching { compose.onNodeWithText("We could not send the e-mail. Check that it is the one you signed up with.").assertExists() }.getOrNull() }
        // A refused address leaves the recover mail list empty.
        assertEquals(emptyList<String>(), synchronized(backend.store) { backend.store.resetMails.toList() })
    }

    private fun askForTheMail(email: String) {
        val activity = startOnLogin()
        // The cast requires the login fragment to be the host's primary navigation fragment right
        // after the activity starts.
        val loginFragment = host(activity).childFragmentManager.primaryNavigationFragment as login.LoginFragment
        // messageView is the forgotten-password text; its click navigates to the recover-access
        // destination awaited next.
        loginFragment.binding.messageView.performClick()
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.recoverDataAccessFragment } }

        compose.onNode(hasSetTextAction()).performTextInput(email)
        compose.onNodeWithText("Recover access").performClick()
    }
}
