/*
 * Checks the access-QR flow. The QR-reader permission is switched on in the stored app settings
 * before login. The member then closes the home's ad dialog, taps the header's QR button and
 * launches the QrActivity it started. The test reads the single access code the stub backend
 * issued and ties it to the member's user id. It then waits for the QR screen to show without a
 * progress indicator. Finally it leaves and returns to the activity and expects a second code
 * while the activity is resumed.
 */
package settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.qr.ui.QrActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The access QR: with the club's QR reader on, the home header's QR button opens QrActivity, which
 * shows the code that the backend issued to the member; every return to the screen asks for a new one.
 */
@RunWith(AndroidJUnit4::class)
class AccessQrTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /** The header's QR button: an icon with no text or description. */
    private val qrButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        /**
         * hasText with an empty substring matches every node that carries any text, and
         * hasContentDescription does the same for descriptions. Negating both keeps the
         * role-Button nodes that have neither.
         */
        !hasText("", substring = true) and !hasContentDescription("", substring = true)

    /** The QR screen once its loader has gone. */
    private fun qrShown() = compose.onAllNodes(
        isRoot() and hasAnyDescendant(hasText("My QR")) and
            !hasAnyDescendant(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
    ).fetchSemanticsNodes()

    @Test
    fun theHomeHeaderOpensTheMembersCode() {
        val backend = app.backend
        // Set before login so the settings the app loads already enable the reader; getValue
        // throws if the app entry "1000" is absent.
        synchronized(backend.store) {
            backend.store.apps.getValue("1000").customApp.getAsJsonObject("memberPermissions")
                .addProperty("isActiveQrReader", true)
        }
        val home = AppDriver.logInToHome()

        // The home keeps loading behind the ad dialog that it shows first (it may come after the home has started):
        // the member closes it, then the header shows
        AppDriver.waitFor {
            // The ad dialog can appear late, so each try closes it if it is there before looking
            // for the QR button.
            if (compose.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty()) {
                compose.onAllNodesWithContentDescription("Close").onFirst().performClick()
            }
            compose.onAllNodes(qrButton).fetchSemanticsNodes().takeIf { it.isNotEmpty() }
        }
        compose.onAllNodes(qrButton).onFirst().performClick()
        // Clicking the button only records a start intent; the activity is launched by hand on the
        // next lines.
        val intent = AppDriver.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(QrActivity::class.java.name, intent.component!!.className)
        val qr = AppDriver.start(intent)

        // The code the backend issued to the member, drawn once the loader goes
        val code = AppDriver.waitFor { synchronized(backend.store) { backend.store.accessCodes.entries.singleOrNull() } }
        // The first element of the stored value is the user id the code was issued for.
        assertEquals(backend.store.member("ana@sportclub.test")!!.accounts.first().idUser, code.value.first)
        AppDriver.waitFor { qrShown().takeIf { it.isNotEmpty() } }

        // Back from another screen: a new code
        AppDriver.comeBackTo(qr)
        // A second entry means that returning to the screen requested a new code; takeIf yields
        // null for any other size.
        AppDriver.waitFor { synchronized(backend.store) { backend.store.accessCodes.size.takeIf { it == 2 } } }
        // The QR screen itself must be back in front, not just a code issued in the background.
        assertEquals(Lifecycle.State.RESUMED, (qr as QrActivity).lifecycle.currentState)
    }
}
