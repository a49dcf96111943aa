/*
 * Helpers the job tests use to find and work the app's screens. views walks a view tree depth
 * first, and find, textView, findAll, fragments and texts filter or join the results of that walk.
 * layOut forces a measure and layout so that a RecyclerView binds its rows, which rows relies on.
 * The ComposeTestRule helpers all poll through AppDriver.waitFor and differ only in how they move
 * the clocks between looks. clickCard links the two UI systems by matching a View's window
 * position to a Compose node's bounds.
 */
package testsupport

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's string [id], formatted with [args]. */
fun text(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

/** [root] and every view under it. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The views of [type], this one or under it. */
fun <T : View> View.findAll(type: Class<T>): List<T> = views(this).filterIsInstance(type)

/**
 * Searches from the window's decor view, so only views in the activity's own window count; dialogs
 * and popups live in other windows.
 */
fun <T : View> Activity.findAll(type: Class<T>): List<T> = window.decorView.findAll(type)

/** The fragments of [manager] and, under each, of its child manager. */
fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The first view, this one or under it, that passes [test]. */
fun View.find(test: (View) -> Boolean): View? = views(this).firstOrNull(test)

/** The text view, this one or under it, that shows [text]. */
fun View.textView(text: String): TextView? = find { it is TextView && it.text.toString() == text } as TextView?

fun Activity.textView(text: String): TextView? = window.decorView.textView(text)

/** The view that handles clicks on this one: itself or the nearest parent with a click listener. */
fun View.clickableParent(): View {
    var view: View = this
    // The walk stops at the first view with a listener; if no ancestor has one, the cast of a
    // non-View parent fails, so call this only under a clickable view.
    while (!view.hasOnClickListeners()) view = view.parent as View
    return view
}

/** The texts of [view] and the views under it, joined with spaces. */
fun texts(view: View): String = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }.trim()
    else -> ""
}

/** Measures and lays out [view] as wide as the screen and [height] tall, so that a list binds its rows. */
fun layOut(view: View, height: Int = 1920) {
    val width = view.resources.displayMetrics.widthPixels
    // EXACTLY specs force this size whatever the layout params are, so a wrap_content list still
    // gets the full height to fill with rows.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, height)
}

/** The list's rows once laid out [height] pixels tall. */
fun RecyclerView.rows(height: Int = 6000): List<View> {
    // The default of 6000 pixels is taller than layOut's, so that a whole session's list fits and
    // every row is attached.
    layOut(this, height)
    // Only the rows that fit in the height become children; a longer list gives fewer rows than
    // its adapter holds.
    return (0 until childCount).map { getChildAt(it) }
}

/** Moves the main looper's clock on 100 ms (the view models' short pauses need it), then lets the screens recompose. */
fun ComposeTestRule.tick() {
    // idleFor advances the looper clock and runs the delayed tasks that fall due in those 100 ms;
    // waitForIdle then lets Compose settle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    waitForIdle()
}

/**
 * Waits until a node shows [text] (or holds it, with [substring]) and gives the first; between looks the rule's own
 * wait recomposes the screens, after a [tick] of the clock with [clock].
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, clock: Boolean = false): SemanticsNodeInteraction =
    AppDriver.waitFor {
        // With clock set, each look moves time on by 100 ms so the view models' delays elapse;
        // otherwise it only waits for idle.
        if (clock) tick() else waitForIdle()
        // An empty match becomes null so waitFor keeps polling; onFirst picks one when several
        // nodes match.
        onAllNodesWithText(text, substring).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
    }

/**
 * Waits until the home shows the club's ad, the first thing that it shows a member after the login: the home's
 * loading stops there, so that no answer of it comes in later (after a sign off has cleared the session, say).
 */
fun ComposeTestRule.waitForHomeAd() {
    // The ad counts as shown once a node has the content description "Close"; while there is none,
    // the result stays null.
    AppDriver.waitFor { waitForIdle(); onAllNodesWithContentDescription("Close").fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
}

/** Waits for [value], drawing a frame of the screens and moving the main looper's clock on between looks. */
fun <T> ComposeTestRule.frames(value: () -> T?): T = AppDriver.waitFor {
    // On a null result it draws one frame and moves the looper 20 ms, then returns null so waitFor
    // idles, sleeps and looks again.
    value() ?: run { mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); null }
}

/** Waits until [activity] shows a text view with [text] on screen, letting the screens recompose between looks. */
fun ComposeTestRule.waitForShown(activity: Activity, text: String): TextView = AppDriver.waitFor {
    waitForIdle()
    // isShown requires the view and all its ancestors to be visible and attached, so a matching
    // text in a hidden tab does not count.
    views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
}

/** Clicks the Compose node (a card, a row) that is drawn under [label]. */
fun ComposeTestRule.clickCard(label: View) {
    // Window coordinates, the same frame as a semantics node's positionInWindow.
    val at = IntArray(2).also { label.getLocationInWindow(it) }
    // The point sits one pixel inside the label's top-left corner, so an edge shared with a
    // neighbour cannot match; the first clickable node containing it wins, and first throws if
    // none does.
    val card = onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .first { Rect(it.positionInWindow, it.size.toSize()).contains(Offset(at[0] + 1f, at[1] + 1f)) }
    // The node is found again by its semantics id, and its OnClick action is run directly, so no
    // touch coordinates are needed.
    onNode(SemanticsMatcher("the card under the label") { it.id == card.id }).performSemanticsAction(SemanticsActions.OnClick)
}
