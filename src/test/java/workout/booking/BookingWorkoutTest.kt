package workout.booking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking2.BookingHub
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.workout.activities.BookingWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.views
import testsupport.waitForText
import java.time.LocalDate

/**
 * The workout of a booked class (BookingWorkoutActivity) as a member reaches it: today's Zumba,
 * which the centre trains with its "Cardio HIIT" workout (stubs/seed.json), is booked by Ana; in
 * the timetable she enters the class and its workout opens.
 */
@RunWith(AndroidJUnit4::class)
// A tall screen, so that every class row of the timetable is laid out
@Config(qualifiers = "h1600dp")
class BookingWorkoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    private fun zumba() = synchronized(backend.store) {
        backend.store.booking.schedulesOn(1, LocalDate.now()).first { it.template.activity.get("name").asString == "Zumba" }
    }

    @Before
    fun bookZumba() {
        // The booking hub is the process's one connection (BookingHub.instance): each test is a new process
        BookingHub.instance?.hubConnection?.stop()
        BookingHub.instance = null
        synchronized(backend.store) { zumba().bookedBy += 501 }
    }

    /** From the home's "Reservar clase" to the timetable, where Ana enters her booked Zumba. */
    private fun enterZumba(): Activity {
        val home = AppDriver.logInToHome()
        waitForText("Reservar clase").performClick()
        val timetable = AppDriver.startNext(home)
        val row = AppDriver.waitFor { row(timetable, "Zumba") }
        row.performClick()
        val action = AppDriver.waitFor {
            row(timetable, "Zumba")?.findViewById<TextView>(R.id.btn_booking_detail_action)?.takeIf { it.isShown }
        }
        assertEquals(text(R.string.txt_access_activity), action.text.toString())
        action.performClick()
        return AppDriver.startNext(timetable)
    }

    private fun row(timetable: Activity, name: String): View? {
        AppDriver.idle()
        val list = timetable.findViewById<RecyclerView>(R.id.rv_timetable_booking_list) ?: return null
        return views(list).firstOrNull { it.id == R.id.tv_booking_detail_name && (it as TextView).text.toString() == name }
            ?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent === list } }
    }

    @Test
    fun theBookedClassesWorkoutOpensAndIsFinishedWithTheMembersRating() {
        val workout = enterZumba()
        assertEquals(BookingWorkoutActivity::class.java, workout.javaClass)
        waitForText("Burpees")

        waitForText(text(R.string.btn_txt_finalize)).performClick()
        waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        waitForText(text(R.string.txt_great_job))
        AppDriver.waitFor {
            compose.waitForIdle()
            compose.onAllNodesWithContentDescription("star").fetchSemanticsNodes().takeIf { it.size == 5 }
        }
        compose.onAllNodesWithContentDescription("star")[3].performTouchInput { down(center); up() }
        waitForText(text(R.string.btn_txt_confirm)).performClick()

        // The finished session is the member's, with its exercise validated and her rating; the screen closes
        // (the rating's answer reaches the screen as it recomposes)
        val finished = AppDriver.waitFor {
            compose.waitForIdle()
            synchronized(backend.store) { backend.store.workout.assigned.firstOrNull { it.id.startsWith("cw-") && it.idUser == 501 } }
        }
        assertEquals("Cardio HIIT", finished.template.get("name").asString)
        assertEquals(4, finished.template.get("rating").asInt)
        val burpees = finished.template.getAsJsonArray("blocks").single().asJsonObject
        assertEquals("Burpees", burpees.get("name").asString)
        assertEquals(StateExercise.COMPLETED.idStateExercise, burpees.get("idStateExercise").asInt)
        AppDriver.waitFor { compose.waitForIdle(); workout.isFinishing.takeIf { it } }
    }
}
