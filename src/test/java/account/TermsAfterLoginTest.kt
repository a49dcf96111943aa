/*
 * Drives two logins whose answer asks for one more step before home, using the app's login screen
 * and the stub backend that AppRule starts. The first test waits for the terms screen, ticks its
 * only toggle, and then checks two things: that home is the activity started, and that the
 * acceptance was saved on account 504. The second test only checks which activity the login
 * starts. In both tests the started activity is read from the login activity's shadow, which
 * queues the intents it launched.
 */
package account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * The steps that the login's answer calls for: a member who has not accepted the terms
 * (pablo@, stubs/seed.json) accepts them before home; one whose centre has an induction form due
 * (olga@) is sent to it.
 */
@RunWith(AndroidJUnit4::class)
class TermsAfterLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 nests AppRule inside the compose rule, so the compose rule is set up first and torn
     * down last.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun theTermsAreAcceptedBeforeHome() {
        val backend = app.backend
        val activity = startOnLogin()
        logIn(activity, "pablo@sportclub.test", "Pablo.2024")

        // The block yields null while the button is absent, because assertExists throws until
        // then, so waitFor keeps polling until the terms screen is up.
        waitFor { runCatching { compose.onNodeWithText("Continue").assertExists() }.getOrNull() }
        // Continue waits for the terms
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        // The first toggleable node is the terms acceptance, and clicking it is what enables
        // Continue.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        // The saved settings are read under the store's lock; the !! and the two JSON lookups
        // throw, failing the test, if the account or either object is missing.
        val terms = synchronized(backend.store) {
            backend.store.account(504)!!.settings.getAsJsonObject("memberPreference").getAsJsonObject("terms")
        }
        assertTrue(terms.get("isAcceptedLOPD").asBoolean)
    }

    @Test
    fun anInductionFormDueOpensIt() {
        val activity = startOnLogin()
        logIn(activity, "olga@sportclub.test", "Olga.2024")

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("com.zalnerix.questionnaires.ui.activities.InductionFormActivity", started.component?.className)
    }
}
