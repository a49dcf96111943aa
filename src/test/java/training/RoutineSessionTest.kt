package training

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.view.MenuItem
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.texts
import testsupport.rows
import testsupport.views
import testsupport.fragments
import testsupport.text
import testsupport.textView
import testsupport.clickableParent
import testsupport.layOut
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * A day's routine session as the member reaches it: this week's sessions
 * (TrainingActivity), a session tapped, its exercises from the backend, and an exercise's menu.
 */
@RunWith(AndroidJUnit4::class)
class RoutineSessionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /** The week's sessions, then session 2 (week 2, day 2) tapped: its list once it shows [rows] rows. */
    private fun openSessionTwo(rows: Int): Pair<Activity, RecyclerView> {
        val activity = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        val session = AppDriver.waitFor {
            activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }
        session.performClick()
        val list = AppDriver.waitFor {
            activity.findViewById<RecyclerView>(R.id.recycler_workout)
                ?.takeIf { it.visibility == View.VISIBLE && it.adapter != null && it.rows().size == rows }
        }
        return activity to list
    }

    private fun exercise(idDetail: Int): JsonObject = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")
            .flatMap { s -> listOf("warmUpPart", "mainPart").flatMap { s.asJsonObject.getAsJsonArray(it)?.toList().orEmpty() } }
            .map { it.asJsonObject }.first { it.get("idExerciseDetail").asInt == idDetail }.deepCopy()
    }

    @Test
    fun aSessionShowsItsExercisesAndOneIsValidatedFromItsMenu() {
        val (_, list) = openSessionTwo(rows = 5)
        val rows = list.rows().map { texts(it) }
        // The header, the warm-up before the main part, and the row to add an exercise
        assertTrue(rows[0], rows[0].contains("Session 2"))
        assertTrue(rows[1], rows[1].contains("Treadmill walk") && rows[1].contains("10 min"))
        assertTrue(rows[2], rows[2].contains("Goblet squat") && rows[2].contains("Strength") && rows[2].contains("3 series | 12 reps"))
        assertTrue(rows[3], rows[3].contains("Push-up"))

        // The squat's actions: validate
        list.rows()[2].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        pickAction("Validate exercise")
        AppDriver.waitFor { true.takeIf { exercise(70022).get("isCompleted").asBoolean } }
        assertTrue(exercise(70022).has("dateValidation"))
        assertTrue(!exercise(70023).get("isCompleted").asBoolean)
        // The session comes back from the backend and the list still shows it
        AppDriver.waitFor { list.rows().takeIf { it.size == 5 } }
    }

    @Test
    fun aDistanceShowsInMilesWhereTheCentreIsNotMetric() {
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("regionalConfiguration")
                .apply { addProperty("centimetersText", "in"); addProperty("metersText", "ft"); addProperty("metersTextAlternative", "mi") }
            session(2).getAsJsonArray("warmUpPart")[0].asJsonObject.addProperty("distance", 5000)
        }
        // The treadmill walk's 5000 m are 3.11 miles
        val walk = texts(openSessionTwo(rows = 5).second.rows()[1])
        assertTrue(walk, Regex("3[.,]11 mi").containsMatchIn(walk))
    }

    @Test
    fun anExerciseIsCancelledWithTheReasonTheMemberPicks() {
        val (activity, list) = openSessionTwo(rows = 5)
        list.rows()[3].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        pickAction("Cancel exercise")
        AppDriver.idle()
        // The reasons' dialog: "I do not understand the exercise" (the second option, reason 2)
        val dialog = AppDriver.waitFor {
            (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it.tag == "CANCEL_EXERCISE_DIALOG" }?.view
        }
        val option = AppDriver.waitFor { views(dialog).firstOrNull { it is TextView && it.text.toString() == "I do not understand the exercise" } }
        option.performClick()
        AppDriver.waitFor { true.takeIf { exercise(70023).has("dateCancelation") } }
        assertEquals(2, exercise(70023).get("cancelReason").asInt)
        assertTrue(!exercise(70023).get("isCompleted").asBoolean)
    }

    @Test
    fun anExerciseDeletedOnceConfirmedLeavesTheList() {
        val (activity, list) = openSessionTwo(rows = 5)
        list.rows()[2].findViewById<View>(R.id.btn_exercise_actions).findViewById<View>(R.id.cardview_item_option).performClick()
        pickAction("Delete exercise")
        fun shown() = fragments((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
        AppDriver.waitFor { shown().firstOrNull { it.tag == "DELETE_EXERCISE_DIALOG" }?.view?.textView(text(R.string.txt_yes_delete_exercise)) }.performClick()
        AppDriver.idle()
        assertTrue("the question closes after Yes", shown().none { it.tag == "DELETE_EXERCISE_DIALOG" })
        // The session comes back from the backend without the squat
        val rows = AppDriver.waitFor { list.rows().takeIf { it.size != 5 } }.map { texts(it) }
        assertEquals("the list after the squat's delete", listOf("Treadmill walk", "Push-up"),
            rows.mapNotNull { row -> listOf("Treadmill walk", "Goblet squat", "Push-up").firstOrNull { row.contains(it) } })
    }

    @Test
    fun aPullDownLoadsTheSessionAgain() {
        val (activity, list) = openSessionTwo(rows = 5)
        // Meanwhile the push-up leaves the session in the backend
        synchronized(backend.store) { session(2).getAsJsonArray("mainPart").remove(1) }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_exercise)
        fun pullDown() {
            // A finger pulls the list down from its top
            layOut(swipe)
            val time = android.os.SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_MOVE to 1300f, MotionEvent.ACTION_UP to 1300f)
                .forEach { (action, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0)) }
            // Views are not drawn here, so the spinner's animation does not end by itself: it is ended
            // as a drawn frame would, and the widget then calls its refresh listener
            (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
                .get(swipe) as android.view.animation.Animation.AnimationListener).onAnimationEnd(null)
            runCatching { AppDriver.waitFor { true.takeIf { !swipe.isRefreshing } } }
        }
        pullDown()
        assertTrue("the spinner stops once the session is back", !swipe.isRefreshing)
        assertEquals("the list as the backend now holds it", 4, list.rows().size)

        // Then its last exercises leave it too: none of their rows stays
        synchronized(backend.store) { listOf("warmUpPart", "mainPart").forEach { session(2).add(it, com.google.gson.JsonArray()) } }
        pullDown()
        val rows = list.rows().map { texts(it) }
        assertTrue(rows.toString(), rows.none { row -> listOf("Treadmill walk", "Goblet squat").any { row.contains(it) } })
    }

    /** Session [number] of the member's routine as the backend holds it. */
    private fun session(number: Int): JsonObject = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions").map { it.asJsonObject }
            .first { it.get("numberSession").asInt == number }
    }

    /** Session 2 opened with every exercise already validated, and its finish control tapped. */
    private fun finishSettledSessionTwo(): Activity {
        synchronized(backend.store) {
            listOf("warmUpPart", "mainPart", "calmDownPart").flatMap { session(2).getAsJsonArray(it)?.toList().orEmpty() }.forEach {
                it.asJsonObject.addProperty("isCompleted", true)
                it.asJsonObject.addProperty("dateValidation", "2025-03-10T10:00:00")
            }
        }
        val (activity, _) = openSessionTwo(rows = 5)
        activity.findViewById<View>(R.id.layout_button_finish_workout).performClick()
        return activity
    }

    private fun satisfactionDialog(activity: Activity) =
        fragments((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager).firstOrNull { it.tag == "DIALOG_SATISFACTION_TAG" }

    private fun weekSessionsShown(activity: Activity) =
        AppDriver.waitFor { activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.isShown && activity.findViewById<View>(R.id.recycler_workout) == null } }

    @Test
    fun theFinishedSessionAsksHowItWentAndSendsTheAnswer() {
        val activity = finishSettledSessionTwo()
        // The backend has the session done and the member still to say how it went
        val fine = AppDriver.waitFor { satisfactionDialog(activity)?.view?.textView(text(Satisfaction.FINE.resourceString)) }
        assertEquals(0, session(2).get("sessionState").asInt)
        fine.clickableParent().performClick()
        AppDriver.waitFor { true.takeIf { session(2).has("satisfaction") } }
        assertEquals(Satisfaction.FINE.id, session(2).get("satisfaction").asInt)
        // With the answer given, the week's sessions show again
        weekSessionsShown(activity)
    }

    @Test
    fun theRoutinesLastSessionEndsOnTheRecapWithoutTheQuestion() {
        synchronized(backend.store) { session(3).addProperty("sessionState", 0) }
        // Finished at a whole minute: its date keeps the seconds that the week's list reads
        stubs.clock = Clock.fixed(Instant.parse("2026-12-14T15:29:00Z"), ZoneOffset.UTC)
        val activity = finishSettledSessionTwo()
        val list = weekSessionsShown(activity)
        assertEquals(0, session(2).get("sessionState").asInt)
        assertEquals("2026-12-14T15:29:00", session(2).get("dateCompleted").asString)
        AppDriver.waitFor { list.rows().map { texts(it) }.firstOrNull { it.contains("Session 2") && it.contains("Validated on") } }
        assertEquals(null, satisfactionDialog(activity))
    }

    /** The exercise's actions menu (appcompat's PopupMenu, shown in a popup window): the item [title] tapped. */
    private fun pickAction(title: String) {
        val list = AppDriver.waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
        }
        val index = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title.toString() == title }
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
    }
}
