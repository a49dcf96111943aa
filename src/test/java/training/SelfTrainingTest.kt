/*
 * Robolectric tests of the self-training flow, where Compose drives the home and the workout
 * library and classic views drive RoutineActivity. openRoutine opens the library through
 * HomeRoutes, searches for the routine, taps it and takes the RoutineActivity that the tap
 * started. rows polls for the shown self-training list at a given row count, and answerWarning
 * answers the dialog about replacing the current training. ana reads account 501's home from the
 * store under its lock, and the tests compare it with what the screens did.
 */
package training

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialogs.SimpleDialogFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.workout.activities.RoutineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.fragments
import testsupport.rows
import testsupport.text
import testsupport.textView
import testsupport.texts
import testsupport.waitForText
import workout.HomeRoutes

/**
 * The self-training as a member reaches it after the real login: the home's
 * training section opens the workout library, whose routine opens RoutineActivity; its sessions
 * come from the backend, a session shows its exercises and an exercise its planned series, and the routine is assigned to the member
 * once she confirms that it replaces the training she has.
 */
@RunWith(AndroidJUnit4::class)
class SelfTrainingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * With order 1, AppRule runs inside the compose rule, so the backend exists for the whole time
     * the Compose test environment is up.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /**
     * Set by openRoutine so that a test can later check whether the library finished.
     */
    private lateinit var library: Activity

    /** The library's routine "Tonificación 3 días" (21), opened from the home's training section. */
    private fun openRoutine(): Activity {
        library = HomeRoutes(compose, backend).library()
        compose.waitForText("Full body inicial", substring = true)
        // The member looks the routine up by name, below the library's workouts and programs
        compose.onAllNodesWithText(text(R.string.txt_search_workout)).onFirst().performTextInput("Tonificación")
        compose.waitForText("Tonificación 3 días", substring = true).performClick()
        // The class is asserted before returning, so a wrong screen fails here and not in a later
        // wait.
        return AppDriver.startNext(library).also { assertEquals(RoutineActivity::class.java, it.javaClass) }
    }

    /** The texts of the shown list's rows once it shows [rows] rows. */
    private fun rows(activity: Activity, rows: Int): List<View> = AppDriver.waitFor {
        // Searches the whole window, and only the shown list with this id counts. The list must
        // show exactly the requested number of rows.
        activity.findAll(RecyclerView::class.java).firstOrNull { it.isShown && it.id == R.id.recycler_self_training_content }
            ?.rows(4000)?.takeIf { it.size == rows }
    }

    /**
     * Every view under the window's decor view that is of the given type.
     */
    private fun <T : View> Activity.findAll(type: Class<T>) = testsupport.views(window.decorView).filterIsInstance(type)

    /**
     * Reads account 501's home object; each check calls it again.
     */
    private fun ana() = synchronized(backend.store) { backend.store.account(501)!!.home!! }

    /** The warning that the routine replaces Ana's training, answered with [answer]. */
    private fun answerWarning(activity: RoutineActivity, answer: String) {
        // The dialog's views live in its own window, not the activity's, so its decorView is
        // searched. The warning text must appear before the answer is tapped.
        val dialog = AppDriver.waitFor {
            fragments(activity.supportFragmentManager).filterIsInstance<SimpleDialogFragment>().firstOrNull()?.dialog
        }
        AppDriver.waitFor { dialog.window!!.decorView.textView(text(R.string.txt_already_have_a_workout)) }
        dialog.window!!.decorView.textView(answer)!!.performClick()
        AppDriver.idle()
    }

    @Test
    fun aRoutineShowsItsSessionsAndExercisesAndIsAssignedOnceTheMemberConfirms() {
        val activity = openRoutine() as RoutineActivity
        // Four rows: the routine's header followed by its three sessions.
        val sessions = rows(activity, 4).map { texts(it) }
        assertTrue(sessions[0], sessions[0].contains("Routine") && sessions[0].contains("Rutina de tres sesiones"))
        assertEquals(listOf("Session 1", "Session 2", "Session 3"), sessions.drop(1))

        // A session lists its exercises, warm-up first; back from them to the routine
        rows(activity, 4)[1].performClick()
        // The list keeps four rows while its content changes, so the wait is on an exercise name
        // appearing.
        val exercises = AppDriver.waitFor {
            rows(activity, 4).map { texts(it) }.takeIf { it.any { row -> row.contains("Bici estática") } }
        }
        // Row 1 is the warm-up exercise and row 2 the first exercise of the main part.
        assertTrue(exercises.toString(), exercises[1].contains("Bici estática") && exercises[2].contains("Press de banca"))

        // Press de banca's four planned series, under the session's header, before the add row and the description
        rows(activity, 4)[2].performClick()
        // Seven rows: the session header, four series, the add row and the description. The header
        // check confirms that the series view has replaced the exercises.
        val series = AppDriver.waitFor { rows(activity, 7).map { texts(it) }.takeIf { it[0].contains("Session 1") } }
        // subList(1, 5) covers rows 1 to 4, the four series.
        assertEquals(series.toString(), 4, series.subList(1, 5).count { it.isNotEmpty() })
        // Two back presses: from the series to the exercises, then from the exercises to the
        // routine. The wait in between confirms that the exercise list came back.
        activity.onBackPressedDispatcher.onBackPressed()
        rows(activity, 4)
        activity.onBackPressedDispatcher.onBackPressed()

        // Ana trains her routine 7001: assigning this one warns her first, and "Yes" assigns it
        val assign = AppDriver.waitFor { activity.textView(text(R.string.btn_txt_assign_routine))?.takeIf { it.isShown } }
        assign.performClick()
        answerWarning(activity, text(R.string.btn_txt_yes))
        AppDriver.waitFor { true.takeIf { activity.isFinishing } }
        // The library closes with the routine, and the member goes on to her training
        AppDriver.idle()
        assertTrue("the workout library is still open after the routine was assigned", library.isFinishing)
        // nextStartedActivity gives the intent that the activity started, without launching the
        // activity.
        assertEquals("the training screen opens", TrainingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val routine = ana().getAsJsonObject("workoutResume")
        assertEquals(21, routine.get("idWorkoutHeader").asInt)
        // All three of the member's sessions now belong to header 21.
        assertEquals(listOf(21, 21, 21), ana().getAsJsonArray("trainingSessions").map { it.asJsonObject.get("idWorkoutHeader").asInt })
    }

    @Test
    fun decliningTheWarningKeepsTheMembersRoutine() {
        val activity = openRoutine() as RoutineActivity
        rows(activity, 4)
        activity.textView(text(R.string.btn_txt_assign_routine))!!.performClick()
        answerWarning(activity, text(R.string.btn_txt_no))
        // Declining leaves the routine screen open with its assign control still shown.
        assertTrue(!activity.isFinishing)
        assertTrue(activity.textView(text(R.string.btn_txt_assign_routine))!!.isShown)
        assertEquals(7001, ana().getAsJsonObject("workoutResume").get("idWorkoutHeader").asInt)
    }

    @Test
    fun aRoutineThatTheCentreWithdrewShowsTheErrorAndCannotBeAssigned() {
        // The centre withdraws the routine while Ana has the library open: its sessions are refused (404)
        val library = HomeRoutes(compose, backend).library()
        compose.waitForText("Full body inicial", substring = true)
        compose.onAllNodesWithText(text(R.string.txt_search_workout)).onFirst().performTextInput("Tonificación")
        val card = compose.waitForText("Tonificación 3 días", substring = true)
        // The routine is removed after its card is found but before the tap, so the app asks for
        // its sessions only after the withdrawal.
        synchronized(backend.store) { backend.store.workout.catalog.removeIf { it.get("id").asInt == 21 } }
        card.performClick()
        val activity = AppDriver.startNext(library)
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text(R.string.txt_generic_error_message) } }
        // After the failure the loading overlay is hidden and the assign button's layout is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_button_assign_routine)!!.visibility)
        assertEquals(7001, ana().getAsJsonObject("workoutResume").get("idWorkoutHeader").asInt)
    }
}
