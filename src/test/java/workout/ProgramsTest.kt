/*
 * Checks the assigned program ap-1 end to end. openFirstWeek reaches its first week through
 * HomeRoutes, and the tests then open a workout in the player, or validate or cancel an activity,
 * and read the outcome back from the stub backend's store. openFromProfileCalendar instead marks
 * an event validated in the store before logging in, so the profile's calendar lists it, and it
 * lets a test change the store between the listing and the tap. Every read or change of the store
 * holds the store's lock.
 */
package workout

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.CalendarDetailEventEditableActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.WorkoutStore
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.clickCard
import testsupport.waitForShown
import java.time.LocalDateTime
import testsupport.text
import testsupport.waitForText

/**
 * The member's assigned program: its weeks open to their days and events, and an activity
 * of the program is validated or cancelled with a reason, which the backend keeps; one that she
 * validated opens from her profile's calendar, and a workout of the program opens in the player.
 */
@RunWith(AndroidJUnit4::class)
class ProgramsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 places AppRule inside the compose rule, which keeps the default lower order. The app
     * and its backend are therefore set up after that rule and torn down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text)

    /**
     * Gives the idState of event idEvent in the template of ap-1, or null when the event or the
     * field is missing. first throws once ap-1 is no longer assigned.
     */
    private fun eventState(idEvent: String) = synchronized(backend.store) {
        val program = backend.store.workout.assigned.first { it.id == "ap-1" }
        WorkoutStore.programEvent(program.template, idEvent)?.get("idState")?.asInt
    }

    /** Ana's program (ap-1) opened from its card on the home, its first week open. */
    private fun openFirstWeek(): Activity {
        val program = HomeRoutes(compose, backend).program()
        assertEquals(ProgramsActivity::class.java, program.javaClass)
        waitForText("Programa 4 semanas")
        waitForText(text(R.string.txt_week_number, 1)).performClick()
        // Day 2 showing is the sign that week 1 has opened.
        waitForText(text(R.string.txt_day_number, 2))
        return program
    }

    @Test
    fun aWorkoutOfTheProgramOpensInThePlayer() {
        val program = openFirstWeek()
        waitForText("Full body inicial").performClick()
        // The cast fails if the click started any other screen.
        val player = AppDriver.startNext(program) as SeeWorkoutActivity
        // the player holds the workout's exercises, read from the backend
        AppDriver.waitFor {
            compose.waitForIdle()
            // Each poll lets Compose settle, then gives null until the player's items include the
            // squat, which keeps the wait going.
            player.workoutViewModel.validationState.value.workoutItems.map { it.name }.takeIf { "Sentadilla" in it }
        }
    }

    @Test
    fun anActivityOfTheProgramIsValidated() {
        openFirstWeek()
        waitForText("Paseo activo").performClick()
        waitForText(text(R.string.btn_txt_validate)).performClick()

        // The backend has the event completed
        AppDriver.waitFor { compose.waitForIdle(); eventState("pd-2")?.takeIf { it == 2 } }
        // Back on the program, its weeks show again
        waitForText(text(R.string.txt_week_number, 1))
    }

    @Test
    fun anActivityIsCancelledWithAReason() {
        openFirstWeek()
        waitForText("Paseo activo").performClick()
        waitForText(text(R.string.btn_txt_cancel)).performClick()
        // The second option of the cancel dialog is the reason given.
        waitForText(text(R.string.txt_event_cancel_dialog_op_two)).performClick()

        // After a cancel the event's idState is 3, where the validation test waits for 2.
        AppDriver.waitFor { compose.waitForIdle(); eventState("pd-2")?.takeIf { it == 3 } }
        val reason = synchronized(backend.store) {
            WorkoutStore.programEvent(backend.store.workout.assigned.first { it.id == "ap-1" }.template, "pd-2")!!
                .get("idCancellationReason")
        }
        // The reason must be present and must not be a JSON null.
        assertEquals(false, reason == null || reason.isJsonNull)
    }

    /**
     * Ana validated [idEvent] of her program today: her profile's activity calendar lists it as
     * [name]; tapping its card opens the event's screen (CalendarDetailEventEditableActivity).
     */
    private fun openFromProfileCalendar(idEvent: String, name: String, beforeTap: () -> Unit = {}): Activity {
        synchronized(backend.store) {
            WorkoutStore.programEvent(backend.store.workout.assigned.first { it.id == "ap-1" }.template, idEvent)!!.apply {
                addProperty("idState", 2)
                // now() places the event on today's date in the calendar. withNano(0) leaves only
                // whole seconds in the stored text.
                addProperty("dateState", LocalDateTime.now().withNano(0).toString())
            }
        }
        val home = AppDriver.logInToHome("ana@sportclub.test", "Ana.2024")
        compose.onNodeWithText("Profile").performClick()
        compose.onNodeWithText(home.getString(R.string.txt_tab_profile_activity)).performClick()
        val card = compose.waitForShown(home, name)
        // Runs after the card is listed and before it is tapped, so a test can change the backend
        // in between.
        beforeTap()
        compose.clickCard(card)
        val event = AppDriver.startNext(home)
        assertEquals(CalendarDetailEventEditableActivity::class.java, event.javaClass)
        return event
    }

    @Test
    fun anEventOpenedFromTheProfileCalendarIsCancelledThere() {
        val event = openFromProfileCalendar("pd-3", "Estiramientos")
        waitForText("Estiramientos")
        waitForText(text(R.string.btn_txt_cancel)).performClick()
        waitForText(text(R.string.txt_event_cancel_dialog_op_two)).performClick()

        AppDriver.waitFor { compose.waitForIdle(); event.isFinishing.takeIf { it } }
        // Both must hold: the event's screen closes with RESULT_OK, and the stored state of pd-3
        // is 3.
        assertEquals(Activity.RESULT_OK, shadowOf(event).resultCode)
        assertEquals(3, eventState("pd-3"))
    }

    @Test
    fun anEventThatIsNoLongerInTheMembersProgramClosesTheScreen() {
        // Her program loses the event after the calendar listed it
        val event = openFromProfileCalendar("pd-3", "Estiramientos") {
            synchronized(backend.store) {
                // pd-3 leaves the template's program details only after the calendar has listed
                // it.
                backend.store.workout.assigned.first { it.id == "ap-1" }.template.getAsJsonObject("program")
                    .getAsJsonObject("details").getAsJsonArray("activities").removeAll { it.asJsonObject.get("id").asString == "pd-3" }
            }
        }
        // The test passes once the event's screen finishes; it checks no result code.
        AppDriver.waitFor { compose.waitForIdle(); event.isFinishing.takeIf { it } }
    }
}
