/*
 * Logs in, opens the centre tab, scrolls its list to the loyalty entry and taps it, then checks
 * the view intent that the tap starts. The app rule has the higher order, so it runs inside the
 * compose rule. The local waitForText always passes clock = true to the shared helper.
 */
package shop

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.AppRule

/** The centre tab's LOYALTY section opens the club's loyalty app. */
@RunWith(AndroidJUnit4::class)
class LoyaltyTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    @Test
    fun theLoyaltySectionOpensTheClubsLoyaltyApp() {
        val home = AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        // The entry can lie below the visible part, so the first scrollable node is scrolled until
        // a node with that text exists, and only then is it tapped.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Mi fidelización"))
        waitForText("Mi fidelización").performClick()

        // The app is not installed: its address opens
        val intent = AppDriver.waitFor {
            // Robolectric's main looper runs only when asked, so each poll idles it for 100 ms of
            // fake time. The home's next started activity stays null until the tap's work has
            // posted the start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(home).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://loyalty.example/app", intent.dataString)
    }
}
