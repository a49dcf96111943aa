/*
 * Drives the weighing history screen through Compose and its chart view, against the stub backend
 * that AppRule reseeds for each test. Each test opens the screen through ProfileRoute and then
 * polls with waitFor until the expected text shows, because the list fills in after the screen
 * opens. Tests that change the seed do it inside synchronized(backend.store) before the screen
 * opens, so the screen reads the changed data. A deletion is checked twice: on the screen, and in
 * the store through the weighing helper.
 */
package health

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.github.mikephil.charting.charts.LineChart
import testsupport.views
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.HealthEndpoints
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * The weighing history (WeightHistoryActivity): the list and chart per metric, a weighing's detail
 * and deleting one, against the member's weighings in stubs/seed.json.
 */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the whole history list is laid out
@Config(qualifiers = "h1600dp")
class WeightHistoryTest {

    /**
     * The rule has no activity of its own; it drives the frames of whichever Compose screen the
     * app opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 places AppRule inside the Compose rule, so the backend is reseeded after the Compose
     * rule is set up and before each test body.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun aClassicScaleWeighingIsListedPerMetricAndDeleted() {
        val history = ProfileRoute.open(compose, "Weighing history")
        val backend = app.backend

        // The list's numbers are in the app's language (decimal comma), under its Value column
        shows("62,1 kg")
        shows("Value")
        // The chart runs from the oldest of the last four weighings to the newest
        val chart = waitFor { views(history.window.decorView).filterIsInstance<LineChart>().firstOrNull { it.data != null } }
        // These are the y values of the first dataset's entries in entry order, so the oldest
        // weighing comes first.
        assertEquals(listOf(63.4f, 62.8f, 62.1f, 61.7f), chart.data!!.getDataSetByIndex(0).entries.map { it.y })
        // Choosing the metric swaps the list's values for body fat percentages.
        compose.onNodeWithText("Body fat").performClick()
        shows("22,4%")

        // The options button is found by its content description, which holds the weighing's date
        // and time.
        compose.onNodeWithContentDescription("Options 12/03/2025 08:45").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Yes").performClick()

        // Polls until weighing 13 is gone from the store. The block maps "absent" to Unit and
        // "present" to null, so waitFor retries while the weighing is still there.
        waitFor { if (weighing(backend, 13) == null) Unit else null }
        // runCatching turns a failed assertion into null, so the poll goes on until the row with
        // that date has left the list.
        waitFor { runCatching { compose.onNodeWithText("12/03/2025", substring = true).assertDoesNotExist() }.getOrNull() }
        // The older weighing is still listed, so only the deleted row went.
        shows("14/02/2025")
    }

    @Test
    fun aClassicWeighingShowsItsHealthStatusOnTheRanges() {
        openHistory()
        shows("62,1 kg")
        // The match is by substring because the row's text holds more than the date.
        compose.onNodeWithText("12/03/2025", substring = true).performClick()

        compose.onNodeWithText("Physical state").performClick()
        // BMI 21,9 lies in the optimal band
        shows("21,9")
        // More than one range may read Optimal; onFirst only needs one of them to exist.
        compose.onAllNodesWithText("Optimal").onFirst().assertExists()
    }

    @Test
    fun aCentreInPoundsShowsTheWeighingsDetailInPounds() {
        val backend = app.backend
        // The seed is changed under the store's lock, the same lock the weighing helper takes, and
        // before the screen opens, so the screen reads the new unit labels.
        synchronized(backend.store) {
            val account = backend.store.account(501)!!
            backend.store.center(account.defaultCenter().id).settings.getAsJsonObject("regionalConfiguration").apply {
                addProperty("kilogramsText", "lb")
                addProperty("centimetersText", "in")
            }
        }
        ProfileRoute.open(compose, "Weighing history")
        shows("12/03/2025")
        compose.onNodeWithText("12/03/2025", substring = true).performClick()

        // 62,1 kg in pounds
        waitFor { runCatching { compose.onAllNodesWithText("136,91", substring = true).onFirst().assertExists() }.getOrNull() }
    }

    @Test
    fun aProScaleWeighingOpensItsSegmentalDetail() {
        openHistory()
        shows("61,7 kg")
        compose.onNodeWithText("09/04/2025", substring = true).performClick()

        // A weighing from the pro scale opens the segmental detail, where a body part is listed
        // with its own values.
        shows("Trunk")
        shows("6,9 kg")
        shows("22,1 kg")
    }

    @Test
    fun onlyAScaleWeighingCanBeDeleted() {
        val backend = openHistory()
        shows("63,4 kg")

        // Weighing 11 came from a scale type (1) that the app does not delete
        compose.onNodeWithContentDescription("Options 10/01/2025 09:30").performClick()
        compose.onNodeWithText("Delete").performClick()
        // Idling gives a confirmation dialog time to appear if one would. No "Yes" button then
        // shows that none was offered, and the store still holds weighing 11.
        AppDriver.idle()
        compose.onNodeWithText("Yes").assertDoesNotExist()
        assertNotNull(weighing(backend, 11))
    }

    @Test
    fun aMemberWithoutWeighingsSeesTheEmptyHistory() {
        val backend = app.backend
        synchronized(backend.store) {
            // The member's weighings are pruned in the seed, so deleting the one that is left
            // leaves her with none.
            val weighings = HealthEndpoints.weighingsOf(backend.store.account(501)!!)
            // Her one weighing left is 13, a classic scale's, which she may delete
            weighings.removeAll { it.asJsonObject.get("id").asInt != 13 }
        }
        ProfileRoute.open(compose, "Weighing history")
        shows("12/03/2025")
        compose.onNodeWithContentDescription("Options 12/03/2025 08:45").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Yes").performClick()

        // With no weighings left, the screen shows the empty message and no metric tabs.
        shows("There is no data yet")
        compose.onNodeWithText("Body fat").assertDoesNotExist()
    }

    /**
     * Returns the backend for tests that check the store after acting on the screen.
     */
    private fun openHistory(): StubBackend {
        val backend = app.backend
        ProfileRoute.open(compose, "Weighing history")
        return backend
    }

    /**
     * Polls until at least one node has exactly this text. A failed assertion becomes null, which
     * makes waitFor try again.
     */
    private fun shows(text: String) =
        waitFor { runCatching { compose.onAllNodesWithText(text).onFirst().assertExists() }.getOrNull() }

    /**
     * Reads member 501's weighings under the store's lock and returns the one with this id as a
     * JSON object, or null if it is not there.
     */
    private fun weighing(backend: StubBackend, id: Int) = synchronized(backend.store) {
        HealthEndpoints.weighingsOf(backend.store.account(501)!!).map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == id }
    }
}
