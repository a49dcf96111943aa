/*
 * Tests the external-app cards of the centre tab. The helper adds one app entry to the centre's
 * settings before login, opens the centre tab and scrolls until the card shows. Tapping the card
 * must produce a browsable view intent to the entry's URL carrying the member's public token. A
 * centre without the settings key must still show the tab's other sections. If the entry is
 * emptied after the card has loaded, a tap must show the backend's message as a toast.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The external apps that Ana's club lists in her settings (autoLoginSettings) show as cards of the centre tab; a
 * card asks the backend for the app's autologin link and opens it.
 */
@RunWith(AndroidJUnit4::class)
class ExternalAppsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Moves the main looper's clock by 100 ms, then lets Compose settle, so delayed work and
     * recomposition both progress on each try.
     */
    private fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.waitForIdle()
    }

    /**
     * Ticks on each try and returns the first node with the text; it is null while none exists.
     */
    private fun waitForText(text: String) = AppDriver.waitFor {
        tick()
        compose.onAllNodesWithText(text).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
    }

    /** The club offers its padel app; Ana logs in and scrolls the centre tab to its card. */
    private fun padelCard(backend: StubBackend): Activity {
        synchronized(backend.store) {
            // A single app entry whose button text is what the card shows; it is added before
            // login so the loaded settings include it.
            backend.store.center(1).settings.add("autoLoginSettings", JsonParser.parseString(
                """[{"btnText": "Pádel", "urlImage": null, "endPoint": "padel", "packageAndroid": "com.example.padel",
                    "url": "https://padel.example/autologin"}]"""))
        }
        val home = AppDriver.logInToHome()
        waitForText("Center").performClick()
        waitForText("Sport Club Centro")
        AppDriver.waitFor {
            tick()
            // onNode needs exactly one scrollable node, and the scroll fails until the card
            // exists; runCatching turns both failures into null, so the wait retries.
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pádel")) }.getOrNull()
        }
        return home
    }

    @Test
    fun anAppsCardLogsTheMemberIntoIt() {
        val backend = app.backend
        val home = padelCard(backend)
        waitForText("Pádel").performClick()

        val intent = AppDriver.waitFor { tick(); shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val token = backend.store.member("ana@sportclub.test")!!.accounts.first().publicToken
        // The intent's data is the entry's url with a token query parameter set to the member's
        // public token.
        assertEquals("https://padel.example/autologin?token=$token", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun aClubWhoseSettingsListNoAppsShowsItsCentreTab() {
        // Removing the key rather than emptying it covers settings that lack the list entirely.
        synchronized(app.backend.store) { app.backend.store.center(1).settings.remove("autoLoginSettings") }
        AppDriver.logInToHome()
        waitForText("Center").performClick()
        // A section below the cards showing means the tab rendered without any app entry.
        waitForText("Reservar clases")
    }

    @Test
    fun anAppTheClubWithdrewShowsTheBackendsMessage() {
        val backend = app.backend
        padelCard(backend)
        // The club withdraws the app after Ana's settings were loaded
        synchronized(backend.store) { backend.store.center(1).settings.add("autoLoginSettings", JsonArray()) }
        waitForText("Pádel").performClick()

        // Waits for the latest toast to hold the backend's refusal text exactly.
        AppDriver.waitFor { tick(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "The club no longer offers this app" } }
    }
}
