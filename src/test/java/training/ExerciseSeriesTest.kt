/*
 * Walks a training session's exercise screens against the stub backend. Each test logs in, opens
 * the week's sessions, taps session 2 and then an exercise row to reach WorkoutDetailsActivity. It
 * acts on the series list and polls the backend store until the change for account 501 appears.
 * Local helpers walk the view tree and force each RecyclerView to lay out at a fixed size, so its
 * rows exist without a real screen. Before each test the backend is fetched. After each test every
 * activity is closed and LogoutRepository clears its preferences, so no test leaves state for the
 * next one.
 */
package training

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.LogoutRepository
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.activity.WorkoutDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.StubBackend
import testsupport.AppDriver

/**
 * An exercise's series as the member reaches them: this week's sessions, session 2,
 * its goblet squat tapped (WorkoutDetailsActivity): the series logged, one added, edited and deleted,
 * a load picked as a percentage, the member's note and the execution type.
 */
@RunWith(AndroidJUnit4::class)
class ExerciseSeriesTest {

    /**
     * Only the Compose rule is used here; the backend comes from AppDriver in setUp instead of
     * from an AppRule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = AppDriver.backend()
    }

    @After
    fun tearDown() {
        // Screens are closed before the stored preferences are cleared.
        AppDriver.closeAll()
        GlobalContext.get().get<LogoutRepository>().clearPreferences()
    }

    /**
     * Returns the view followed by all its descendants, depth first; a leaf view yields only
     * itself.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

    /**
     * Joins every TextView's text with single spaces, so a row is searched as one string.
     */
    private fun texts(view: View): String = view.allViews().filterIsInstance<TextView>().joinToString(" ") { it.text.toString() }

    private fun RecyclerView.rows(): List<View> {
        // Measuring and laying out at 1080 by 8000 px makes the RecyclerView attach rows without a
        // window, and only attached children are returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The squat (detail 70022) as the backend holds it. */
    private fun squat(): JsonObject = exercise(70022)

    /**
     * Searches every session's mainPart for the detail id and returns a deep copy, read outside
     * the lock. A session without a mainPart contributes nothing, and an unknown id throws.
     */
    private fun exercise(idDetail: Int): JsonObject = synchronized(backend.store) {
        backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")
            .flatMap { s -> s.asJsonObject.getAsJsonArray("mainPart")?.toList().orEmpty() }
            .map { it.asJsonObject }.first { it.get("idExerciseDetail").asInt == idDetail }.deepCopy()
    }

    /**
     * The squat's series as stored, in the backend's order.
     */
    private fun series() = squat().getAsJsonObject("series").getAsJsonArray("memberWorkoutDetails").map { it.asJsonObject }

    /** This week's sessions, session 2, its squat tapped: the series' screen once it shows [rows] rows. */
    private fun openSquat(rows: Int) = openExercise(openSessionTwo(), 2, rows)

    /** This week's sessions (TrainingActivity) with session 2 tapped. */
    private fun openSessionTwo(): FragmentActivity {
        // TrainingActivity is started from the home activity reached by logging in.
        val training = AppDriver.start(Intent(AppDriver.logInToHome(), TrainingActivity::class.java))
        // The sessions list must be visible before its "Session 2" row is searched for and tapped.
        AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_training_sessions)?.takeIf { it.visibility == View.VISIBLE }
                ?.rows()?.firstOrNull { texts(it).contains("Session 2") }
        }.performClick()
        return training as FragmentActivity
    }

    /** The exercise of the day's list's row [row] tapped: its series' screen once it shows [rows] rows. */
    private fun openExercise(training: FragmentActivity, row: Int, rows: Int): Pair<FragmentActivity, RecyclerView> {
        // The day's list must show its 5 rows before a row is tapped. Row 1 is the treadmill walk,
        // row 2 the squat and row 3 the push-up.
        AppDriver.waitFor {
            training.findViewById<RecyclerView>(R.id.recycler_workout)?.takeIf { it.adapter != null && it.rows().size == 5 }
        }.rows()[row].performClick()
        // startNext returns the activity the row's tap started, which must be
        // WorkoutDetailsActivity.
        val details = AppDriver.startNext(training) as FragmentActivity
        assertTrue(details is WorkoutDetailsActivity)
        return details to seriesList(details, rows)
    }

    /**
     * Waits until the series list has an adapter and exactly the expected number of rows.
     */
    private fun seriesList(details: FragmentActivity, rows: Int) = AppDriver.waitFor {
        details.findViewById<RecyclerView>(R.id.recycler_workout_details)?.takeIf { it.adapter != null && it.rows().size == rows }
    }

    /** The row of the value titled [title] in the serie's row [row]. */
    private fun parameter(row: View, title: String): View = row.allViews().first {
        // A parameter is matched by its title text, and first throws if no container carries that
        // title.
        it.id == R.id.container_edit_parameter && it.findViewById<TextView>(R.id.textView_title_edit_parameter).text.toString() == title
    }

    /**
     * Dialogs are searched two levels below the activity's fragments, and only once their view
     * exists.
     */
    private fun dialog(details: FragmentActivity, tag: String): Fragment = AppDriver.waitFor {
        details.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it.tag == tag && it.view != null }
    }

    @Test
    fun theSeriesAreListedAndASerieIsAddedEditedAndDeleted() {
        val (details, list) = openSquat(rows = 5)
        val rows = list.rows()
        // The exercise, its two series logged, the row that adds one, the notes
        assertTrue(texts(rows[0]), texts(rows[0]).contains("Goblet squat") && texts(rows[0]).contains("Strength"))
        assertTrue(texts(rows[1]), texts(rows[1]).contains("Serie 1"))
        // The two logged series show 12 and 10 repetitions in rows 1 and 2.
        assertEquals("12", parameter(rows[1], "Repetitions").findViewById<TextView>(R.id.et_edit_parameter).text.toString())
        assertEquals("10", parameter(rows[2], "Repetitions").findViewById<TextView>(R.id.et_edit_parameter).text.toString())
        assertTrue(texts(rows[4]), texts(rows[4]).contains("Keep the back straight"))

        // A serie added: the third, of the same exercise
        rows[3].findViewById<View>(R.id.btn_add_new_element).performClick()
        // Adding grows the stored series to 3, numbered 3 and tied to detail 70022, and the list
        // to 6 rows.
        AppDriver.waitFor { series().takeIf { it.size == 3 } }
        assertEquals(3, series()[2].get("numberSeries").asInt)
        assertEquals(70022, series()[2].get("idDetail").asInt)
        seriesList(details, rows = 6)

        // The first serie's repetitions edited: 15
        val reps = parameter(seriesList(details, rows = 6).rows()[1], "Repetitions")
        // The same button is tapped once to start editing and once after the new text is set.
        reps.findViewById<View>(R.id.btn_edit_parameter).performClick()
        reps.findViewById<TextView>(R.id.et_edit_parameter).text = "15"
        reps.findViewById<View>(R.id.btn_edit_parameter).performClick()
        AppDriver.waitFor { series().first().takeIf { it.get("numberRepetition").asString == "15" } }

        // The second serie deleted, after the warning
        seriesList(details, rows = 6).rows()[2].findViewById<View>(R.id.btn_delete_serie).performClick()
        // The delete asks first, through the dialog tagged "Dialog_remove_serie".
        val warning = dialog(details, "Dialog_remove_serie")
        warning.requireView().allViews().filterIsInstance<TextView>().first { it.text.toString() == "Yes" }.performClick()
        AppDriver.waitFor { series().takeIf { it.size == 2 } }
        // Ids 1 and 3 remain: id 2, the deleted second serie, is gone, and 3 is the serie added
        // above.
        assertEquals(listOf(1, 3), series().map { it.get("id").asInt })
        seriesList(details, rows = 5)
    }

    @Test
    fun aSeriesDistanceShowsInMilesWhereTheCentreIsNotMetric() {
        // The regional labels become in, ft and mi. One serie of 5000 m and 600 s is put on the
        // first warm-up exercise of the second stored session.
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("regionalConfiguration")
                .apply { addProperty("centimetersText", "in"); addProperty("metersText", "ft"); addProperty("metersTextAlternative", "mi") }
            val walk = backend.store.account(501)!!.home!!.getAsJsonArray("trainingSessions")[1].asJsonObject
                .getAsJsonArray("warmUpPart")[0].asJsonObject
            walk.add("series", com.google.gson.JsonParser.parseString(
                """{"observation":"","memberWorkoutDetails":[{"id":9,"idDetail":70021,"numberSeries":1,"numberRepetition":"1","distance":5000,"duration":600,"rest":0}]}"""))
        }
        // The treadmill walk's serie of 5000 m is 3.11 miles
        val (_, list) = openExercise(openSessionTwo(), 1, rows = 4)
        // 5000 m divided by 1609.344 m per mile is 3.107, shown rounded as 3.11; the regex accepts
        // a dot or a comma as separator.
        val distance = parameter(list.rows()[1], "Distance").findViewById<TextView>(R.id.et_edit_parameter).text.toString()
        assertTrue(distance, Regex("3[.,]11 mi").matches(distance))
    }

    @Test
    fun aLoadIsPickedAsAPercentageAndTheNoteAndExecutionTypeAreSaved() {
        val (details, list) = openSquat(rows = 5)

        // The first serie's load: 80 % picked in the list of percentages
        parameter(list.rows()[1], "Load").findViewById<View>(R.id.btn_edit_parameter).performClick()
        // The load picker opens as the dialog tagged LOAD_DIALOG_TAG.
        val picker = dialog(details, "LOAD_DIALOG_TAG").requireView()
        val percentages = picker.findViewById<RecyclerView>(R.id.list_percent_load)
        // The row whose text starts with "80" is tapped, then the OK button whose text comes from
        // R.string.txt_ok.
        AppDriver.waitFor { percentages.rows().firstOrNull { texts(it).startsWith("80") } }.performClick()
        picker.allViews().filterIsInstance<TextView>().first { it.text.toString() == details.getString(R.string.txt_ok) }.performClick()
        // The first serie's load must be stored as 80.0.
        AppDriver.waitFor { series().first().takeIf { it.get("load").asDouble == 80.0 } }

        // The member's note, saved once they stop typing
        list.rows()[4].findViewById<TextView>(R.id.et_edit_serie_observer).text = "Slow on the way down"
        // waitFor keeps polling until the note is stored, through any typing delay.
        AppDriver.waitFor { squat().getAsJsonObject("series").takeIf { it.get("observation").asString == "Slow on the way down" } }

        // The execution type: Endurance picked among the routine's executions
        list.rows()[0].allViews().first { it.contentDescription == "Execution type" }.performClick()
        // The execution types are listed in the dialog tagged EXECUTION_TYPE_DIALOG.
        val executions = dialog(details, "EXECUTION_TYPE_DIALOG").requireView().findViewById<RecyclerView>(R.id.list)
        AppDriver.waitFor { executions.rows().firstOrNull { texts(it) == "Endurance" } }
            .findViewById<View>(R.id.single_selector_clicker).performClick()
        // The pick is told 400 ms after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The backend stores the Endurance pick as execution id 2, and the exercise row then shows
        // its name.
        AppDriver.waitFor { squat().takeIf { it.getAsJsonObject("execution").get("id").asInt == 2 } }
        assertTrue(texts(list.rows()[0]), texts(list.rows()[0]).contains("Endurance"))
    }

    @Test
    fun repetitionsBeyondTheLimitAreRefusedOnTheSerie() {
        val (_, list) = openSquat(rows = 5)
        val reps = parameter(list.rows()[1], "Repetitions")
        reps.findViewById<View>(R.id.btn_edit_parameter).performClick()
        // 51 ones exceed the limit, and the error text must name 50.
        reps.findViewById<TextView>(R.id.et_edit_parameter).text = "1".repeat(51)
        reps.findViewById<View>(R.id.btn_edit_parameter).performClick()
        AppDriver.idle()
        // The error view sits beside the parameter's container, under its parent.
        val error = (reps.parent as View).findViewById<TextView>(R.id.tv_edit_serie_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(error.text.toString(), error.text.contains("50"))
        // Sleeping and then idling gives any delayed save time to run; the stored repetitions must
        // still read 12.
        Thread.sleep(300)
        AppDriver.idle()
        assertEquals("12", series().first().get("numberRepetition").asString)
    }

    @Test
    fun anExerciseIsValidatedOrCancelledFromItsSeries() {
        // The squat validated: the member is back at the session
        val training = openSessionTwo()
        // The squat is opened from the training activity kept above, so the test can return to it
        // later.
        val (squat, _) = openExercise(training, row = 2, rows = 5)
        squat.findViewById<View>(R.id.btn_completed).performClick()
        // One poll waits both for isCompleted in the backend and for the screen to be finishing.
        AppDriver.waitFor { true.takeIf { squat().get("isCompleted").asBoolean && squat.isFinishing } }

        // The push-up, logged never: the series its trainer planned (3 of 10), then cancelled for a reason
        AppDriver.comeBackTo(training)
        // The push-up's list has 6 rows, one more than the squat's.
        val (pushUp, list) = openExercise(training, row = 3, rows = 6)
        assertEquals("10", parameter(list.rows()[3], "Repetitions").findViewById<TextView>(R.id.et_edit_parameter).text.toString())
        pushUp.findViewById<View>(R.id.btn_canceled).performClick()
        dialog(pushUp, "CANCEL_EXERCISE_DIALOG").requireView().allViews()
            .first { it is TextView && it.text.toString() == "It is very difficult" }.performClick()
        // Detail 70023 is the push-up. Its cancellation is stored as dateCancelation and as
        // cancelReason 1, the reason tapped.
        AppDriver.waitFor { true.takeIf { exercise(70023).has("dateCancelation") && pushUp.isFinishing } }
        assertEquals(1, exercise(70023).get("cancelReason").asInt)
    }

    @Test
    fun theExercisesPastSessionsOpenTheSeriesOfOne() {
        val (details, list) = openSquat(rows = 5)
        list.rows()[0].findViewById<View>(R.id.btn_historical_sessions).performClick()
        // The past-sessions list shows two rows: the exercise and one past session.
        val past = AppDriver.waitFor {
            details.findViewById<RecyclerView>(R.id.recycler_historical_sessions)?.takeIf { it.adapter != null && it.rows().size == 2 }
        }
        // The exercise, and March with the day its series were logged
        val rows = past.rows()
        assertTrue(texts(rows[0]), texts(rows[0]).contains("Goblet squat"))
        assertTrue(texts(rows[1]), texts(rows[1]).contains("March") && texts(rows[1]).contains("10/03/2025"))
        (rows[1].findViewById<View>(R.id.tv_date_session_history).parent as View).performClick()
        // That session's series, which can no longer be validated
        val series = AppDriver.waitFor {
            // The past session's series list opens in the same activity once it has any rows.
            details.findViewById<RecyclerView>(R.id.recycler_workout_details)?.takeIf { it.adapter != null && it.rows().isNotEmpty() }
        }
        assertTrue(texts(series.rows()[0]), texts(series.rows()[0]).contains("Goblet squat"))
        // button_container is GONE, so a past session offers no validate or cancel.
        assertEquals(View.GONE, details.findViewById<View>(R.id.button_container).visibility)
    }
}
