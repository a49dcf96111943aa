/*
 * Covers saving program ap-1 among the member's own workouts. openSaveScreen walks from the
 * program's save action to SaveWorkoutSessionActivity and then starts that screen itself from the
 * recorded intent. One test fills in the name and the favourite, then checks the result and the
 * stored item. The other empties the assigned programs first, so the save is refused, and checks
 * that the form stays and that nothing is stored.
 */
package workout

import android.app.Activity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * The member keeps their assigned program among their own workouts, from the program's
 * save action, with a name and as a favourite.
 */
@RunWith(AndroidJUnit4::class)
class SaveWorkoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text)

    /**
     * Lists the catalog items whose idUser is 501. An item without idUser gives null and is left
     * out.
     */
    private fun ownItems() = synchronized(backend.store) { backend.store.workout.catalog.filter { it.get("idUser")?.asInt == 501 } }

    /** Ana's program (ap-1) from its card on the home, its save action, and the save screen that it opens. */
    private fun openSaveScreen(): Activity {
        val programs = HomeRoutes(compose, backend).program()
        assertEquals(ProgramsActivity::class.java, programs.javaClass)
        waitForText("Programa 4 semanas")
        waitForText(text(R.string.btn_txt_save_changes)).performClick()
        waitForText(text(R.string.btn_txt_add_to_my_workouts)).performClick()
        // Intents without a component are skipped; the wait ends on the first explicit one.
        val intent = AppDriver.waitFor { shadowOf(programs).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(SaveWorkoutSessionActivity::class.java.name, intent.component!!.className)
        assertEquals("ap-1", intent.getStringExtra("programId"))
        // Robolectric records the intent but does not start the screen, so it is started here.
        return AppDriver.start(intent)
    }

    @Test
    fun theProgramIsSavedToMyWorkoutsWithItsNameAsAFavourite() {
        val save = openSaveScreen()
        waitForText(text(R.string.txt_save_program_name_hint))
        // No name, no saving (the form is longer than the screen)
        waitForText(text(R.string.btn_txt_save_edit_super_serie)).assertIsNotEnabled()

        // onNode needs exactly one match, so the form must have a single text field, and below, a
        // single switch.
        compose.onNode(hasSetTextAction()).performTextInput("Mi programa")
        compose.onNode(isToggleable()).performScrollTo().performClick()
        waitForText(text(R.string.btn_txt_save_edit_super_serie)).performScrollTo().performClick()

        AppDriver.waitFor { compose.waitForIdle(); save.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
        assertTrue(shadowOf(save).resultIntent.getBooleanExtra("WORKOUT_SAVED", false))
        // single fails on none and on two items with that name, so the save must store the item
        // exactly once.
        val saved = ownItems().single { it.get("name").asString == "Mi programa" }
        assertEquals(3, saved.get("type").asInt)
        assertEquals(listOf(501), saved.getAsJsonArray("isFavoriteOf").map { it.asInt })
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheForm() {
        val save = openSaveScreen()
        // The program is gone from the member's assigned ones before they save it
        synchronized(backend.store) { backend.store.workout.assigned.clear() }
        compose.onNode(hasSetTextAction()).performTextInput("Mi programa")
        waitForText(text(R.string.btn_txt_save_edit_super_serie)).performScrollTo().performClick()

        // The error offers a retry. After it, the form's name hint is back and the screen has not
        // finished.
        waitForText(text(R.string.btn_txt_try_again)).performClick()
        waitForText(text(R.string.txt_save_program_name_hint))
        assertTrue(!save.isFinishing)
        assertTrue(ownItems().none { it.get("name").asString == "Mi programa" })
    }
}
