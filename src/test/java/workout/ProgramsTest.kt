package workout

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import app.workout2.CalendarEditableEventData
import com.zalnerix.workout.activities.CalendarDetailEventEditableActivity
import com.zalnerix.workout.activities.ProgramsActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.WorkoutStore
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * The member's assigned program (job 11): its weeks open to their days and events, and an activity
 * of the program is validated or cancelled with a reason, which the backend keeps.
 */
@RunWith(AndroidJUnit4::class)
class ProgramsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text)

    private fun eventState(idEvent: String) = synchronized(backend.store) {
        val program = backend.store.workout.assigned.first { it.id == "ap-1" }
        WorkoutStore.programEvent(program.template, idEvent)?.get("idState")?.asInt
    }

    /** Ana's program (ap-1) opened from its card on the home, its first week open. */
    private fun openFirstWeek() {
        assertEquals(ProgramsActivity::class.java, HomeRoutes(compose, backend).program().javaClass)
        waitForText("Programa 4 semanas")
        waitForText(text(R.string.txt_week_number, 1)).performClick()
        waitForText(text(R.string.txt_day_number, 2))
    }

    @Test
    fun anActivityOfTheProgramIsValidated() {
        openFirstWeek()
        waitForText("Paseo activo").performClick()
        waitForText(text(R.string.btn_txt_validate)).performClick()

        // The backend has the event completed
        AppDriver.waitFor { compose.waitForIdle(); eventState("pd-2")?.takeIf { it == 2 } }
    }

    @Test
    fun anActivityIsCancelledWithAReason() {
        openFirstWeek()
        waitForText("Paseo activo").performClick()
        waitForText(text(R.string.btn_txt_cancel)).performClick()
        waitForText(text(R.string.txt_event_cancel_dialog_op_two)).performClick()

        AppDriver.waitFor { compose.waitForIdle(); eventState("pd-2")?.takeIf { it == 3 } }
        val reason = synchronized(backend.store) {
            WorkoutStore.programEvent(backend.store.workout.assigned.first { it.id == "ap-1" }.template, "pd-2")!!
                .get("idCancellationReason")
        }
        assertEquals(false, reason == null || reason.isJsonNull)
    }

    @Test
    fun anEventOpenedFromTheProfileCalendarIsValidatedThere() {
        val home = AppDriver.logInToHome("ana@sportclub.test", "Ana.2024")
        // As ProfileNavHost opens a program event of the calendar
        val event = AppDriver.start(Intent(home, CalendarDetailEventEditableActivity::class.java)
            .putExtra("EVENT_SELECTED_KEY", CalendarEditableEventData("ap-1", "pd-3", 1)))
        waitForText("Estiramientos")
        waitForText(text(R.string.btn_txt_validate)).performClick()

        AppDriver.waitFor { compose.waitForIdle(); event.isFinishing.takeIf { it } }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(event).resultCode)
        assertEquals(2, eventState("pd-3"))
    }

    @Test
    fun anEventThatIsNotInTheMembersProgramClosesTheScreen() {
        val home = AppDriver.logInToHome("ana@sportclub.test", "Ana.2024")
        val event = AppDriver.start(Intent(home, CalendarDetailEventEditableActivity::class.java)
            .putExtra("EVENT_SELECTED_KEY", CalendarEditableEventData("ap-1", "pd-9", 1)))
        AppDriver.waitFor { compose.waitForIdle(); event.isFinishing.takeIf { it } }
    }
}
