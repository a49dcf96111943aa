/*
 * Runs the video-classes screen end to end against the stub backend. The helper logs the member
 * in, opens the centre tab, scrolls to the virtual-classes entry and returns the DalvoTixActivity
 * it starts. One test searches the list and is sent to a web view for a premium class. It then
 * opens a free class's video in an outside app, validates it, checks that the store recorded it,
 * and leaves with back. The other test empties the store's videos before validating, so the error
 * and its retry show. Waits that depend on delays move the main looper's clock through tick and
 * idleFor.
 */
package push

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.tick
import testsupport.AppRule

/**
 * The video classes of eva@'s centre (Sport Club Norte, stubs/seed.json), opened from the centre
 * tab: by category, searched, a premium one refused to her, a free one watched and validated.
 */
@RunWith(AndroidJUnit4::class)
class VideoClassesTest {

    /**
     * An empty compose rule launches no activity of its own: AppDriver starts the activities, and
     * this rule only queries their Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * AppRule has order 1 and the compose rule the default, so JUnit applies AppRule inside the
     * compose rule: the app and backend start after it and stop before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        // Rules run before @Before methods, so this reads the backend that AppRule has already set
        // up for the current test.
        backend = app.backend
    }

    // The view models' pauses (delay) need the main looper's clock to move
    private fun tick() = compose.tick()

    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    /**
     * Ticks the clock on each try and returns the first node that reads Validate and is also
     * enabled. The takeIf yields null while no such node exists, so the wait goes on and a
     * disabled button is never clicked.
     */
    private fun enabledValidate() = AppDriver.waitFor {
        tick()
        compose.onAllNodes(hasText("Validate") and isEnabled()).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
    }

    /** eva@ logs in and opens the centre tab's virtual classes. */
    private fun videoClasses(): Activity {
        val home = AppDriver.logInToHome("eva@sportclub.test", "Eva.2024")
        waitForText("Center").performClick()
        waitForText("Sport Club Norte")
        // The centre's sections come in after its name: wait until a scrolling list holds the virtual classes
        AppDriver.waitFor {
            tick()
            val lists = compose.onAllNodes(hasScrollToNodeAction())
            // Several scrollable nodes may exist, so each is tried in turn. A failed scroll is
            // swallowed by runCatching, and the wait ends on the index of the first list that
            // reaches the virtual-classes label.
            lists.fetchSemanticsNodes().indices.firstOrNull { runCatching { lists[it].performScrollToNode(hasText("Clases virtuales")) }.isSuccess }
        }
        compose.onNodeWithText("Clases virtuales").performClick()
        // Takes the activity that home asked to start; the next line requires it to be the
        // video-classes activity.
        val videos = AppDriver.startNext(home)
        assertTrue(videos is DalvoTixActivity)
        return videos
    }

    @Test
    fun aMemberFindsAClassIsRefusedAPremiumOneAndValidatesAFreeOne() {
        val videos = videoClasses()
        waitForText("Yoga")
        waitForText("Nivel 1 | Yoga suave")

        // The search ignores accents; a premium class without its link asks for the subscription
        compose.onNode(hasSetTextAction()).performTextInput("dinamico")
        waitForText("Nivel 3 | Yoga dinámico").performClick()
        waitForText("Premium content")
        compose.onNodeWithText("Accept").performClick()
        // Accepting the premium dialog starts an activity; nextStartedActivity stays null until it
        // does, which keeps the wait going.
        val premium = AppDriver.waitFor { shadowOf(videos).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, premium.component!!.className)
        compose.onNodeWithText("Cancel").performClick()

        // A free class: its detail, the video opens outside, then it can be validated
        compose.onNode(hasSetTextAction()).performTextClearance()
        waitForText("Nivel 1 | Yoga suave").performClick()
        waitForText("Estiramientos y respiración para empezar el día.")
        compose.onNodeWithContentDescription("Video Preview").performClick()
        val watch = AppDriver.waitFor { shadowOf(videos).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, watch.action)
        // The free class sends a plain view intent with its own link, whose last segment matches
        // the 701 checked in the store below.
        assertEquals("https://videos.sportclub.test/701", watch.dataString)
        // Moves the main looper's clock on one second so the screen's pause after opening the
        // video can run out before Validate is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        enabledValidate().performClick()
        waitForText("Class validated")
        // Reads the validated set under the store's lock, because the stub backend writes it from
        // its own thread; the pair (509, 701) must be there.
        assertTrue(synchronized(backend.store) { (509 to 701) in backend.store.videos.validated })

        // The detail's back returns to the list, which the system back then leaves
        compose.onNodeWithContentDescription(videos.getString(R.string.txt_back)).performClick()
        // A text field on screen again shows that the detail's back has returned to the searchable
        // list.
        AppDriver.waitFor { tick(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        (videos as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The system back on the list finishes the activity rather than going anywhere within it.
        assertTrue(videos.isFinishing)
    }

    @Test
    fun aValidationTheBackendRefusesShowsTheErrorUntilRetried() {
        videoClasses()
        waitForText("Nivel 1 | Yoga suave")
        compose.onNode(hasSetTextAction()).performTextInput("core")
        waitForText("Nivel 2 | Core en casa").performClick()
        compose.onNodeWithContentDescription("Video Preview").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The club took the class down meanwhile
        synchronized(backend.store) { backend.store.videos.reseed(JsonObject()) }
        enabledValidate().performClick()

        waitForText("The class could not be validated.")
        compose.onNodeWithText("Try again").performClick()
        // The wait ends once the error text is gone after Try again; takeIf then yields the empty
        // list rather than null.
        AppDriver.waitFor { tick(); compose.onAllNodesWithText("The class could not be validated.").fetchSemanticsNodes().takeIf { it.isEmpty() } }
    }
}
