/*
 * Logs a member in, opens the notification history through the home tab's navigation handler and
 * checks the screen against the backend's stored notifications. The screen is driven through
 * Compose finders, while unread() reads the store directly, so each tap is followed by a wait
 * until the store shows its effect. The steps run in order: a message is opened and read, the list
 * is paged to its end, and only then is the mark-all button measured and tapped.
 */
package chat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import app.navigation6.NavActionHandler
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import testsupport.AppDriver
import testsupport.AppDriver.startNext
import testsupport.AppDriver.waitFor
import testsupport.AppRule

/**
 * Ana's notification history (stubs/seed.json), opened by the home tab's nav action: her pushes by
 * day, one opened and marked read, no more to load, all marked read.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h720dp")
class NotificationHistoryTest {

    /**
     * An empty rule launches no activity of its own; it finds the Compose content of whichever
     * activity the driver has brought up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts this rule inside the compose rule, so the app's set-up runs after the compose
     * rule's and its tear-down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    /**
     * A getter rather than a stored value, so it always reads the backend the rule currently
     * holds.
     */
    private val backend get() = app.backend

    @Test
    fun theHistoryIsListedOpenedAndMarkedRead() {
        val home = AppDriver.logInToHome()
        // The handler is built with the home activity and the view model from the program's Koin
        // context, as home builds it; invoking the action asks home to open the history.
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>()).invoke(NavAction.OpenNotificationHistory)
        val history = startNext(home)
        assertEquals(NotificationHistoryActivity::class.java, history.javaClass)

        shows("New timetable for December.")
        shows("The pool closes early on Friday.")
        // Sorted ids, so the check does not depend on the store's order: two of the member's
        // pushes start unread.
        assertEquals(listOf(9001, 9003), unread())

        // A tap shows the whole message and marks it read
        compose.onNodeWithText("Your class Pilates tomorrow at 10:00 has a free place.").performClick()
        // The block yields null until the tapped message's id has left the unread list, so the
        // wait lasts until the read mark reaches the store.
        waitFor { unread().takeIf { it == listOf(9003) } }
        compose.onNodeWithText("Accept").performClick()

        // Three pushes fit one page: the next one is empty. The reload that follows the read mark may
        // still answer after the tap and show the button again, so it is tapped until the list ends.
        waitFor {
            // If the end text exists the block yields Unit and the wait ends; otherwise it tries
            // the button and yields null, so the wait repeats.
            runCatching { compose.onNodeWithText("Nothing more to show").assertExists() }.getOrNull() ?: run {
                runCatching {
                    // Scrolling and tapping are wrapped in runCatching because a reload can remove
                    // the button between the two calls; a failed attempt just leads to another
                    // try.
                    compose.onNode(hasScrollAction()).performScrollToNode(hasText("Show more"))
                    compose.onNode(hasClickAction() and hasAnySibling(hasText("Show more"))).performClick()
                }
                null
            }
        }
        compose.waitForIdle()

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Mark all read"))
        // On one line, whole
        val layout = mutableListOf<TextLayoutResult>()
        // The semantics action fills the list with the label's text layout; single() fails unless
        // exactly one layout comes back, and a line count of 1 means the label did not wrap.
        compose.onNodeWithText("Mark all read", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        assertEquals(1, layout.single().lineCount)
        compose.onNodeWithText("Mark all read").performClick()
        waitFor { unread().takeIf { it.isEmpty() } }
    }

    /**
     * Reads the store under its own lock, the same lock the tests take when they change it, and
     * returns the unread push ids in ascending order.
     */
    private fun unread() = synchronized(backend.store) {
        backend.store.notifications.of(501).filter { !it.isRead }.map { it.idPush }.sorted()
    }

    private fun shows(text: String) {
        // Waits until a node with the text exists; the idle call then lets any recomposition
        // finish before the next step.
        waitFor { runCatching { compose.onNodeWithText(text).assertExists() }.getOrNull() }
        compose.waitForIdle()
    }
}
