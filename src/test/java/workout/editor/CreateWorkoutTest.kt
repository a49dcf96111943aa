package workout.editor

import android.app.Activity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Intent
import app.diary.viewmodel.TabDiaryViewModel
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankPhoto
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import app.navigation.NavAction
import app.navigation6.NavActionHandler
import com.proyecto.sportclub.custom.R
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.text
import testsupport.waitForText

/**
 * A free workout. Nothing on the built home sends the home's NavAction.CreateWorkout, the action that
 * opens CreateWorkoutActivity (NavActionHandler), so the test hands it to the home's handler after
 * the real login; from there the member records a training, builds it, finishes and saves it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // both exercises' rows, with their series, on screen
class CreateWorkoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    private fun waitForText(text: String) = compose.waitForText(text)

    /** The create screen, opened by the home's NavActionHandler as NavAction.CreateWorkout does. */
    private fun openCreateWorkout(home: Activity = AppDriver.logInToHome()): Activity {
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(NavAction.CreateWorkout)
        return AppDriver.startNext(home).also { assertEquals(CreateWorkoutActivity::class.java, it.javaClass) }
    }

    /**
     * Options -> add an exercise opens the exercise bank (AddOrReplaceWorkoutExercisesActivity),
     * whose result the test hands back as the bank's screen does (ExerciseBankTest runs the bank itself).
     */
    private fun addFromTheBank(create: Activity, title: String, id: Int = 70) {
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.btn_txt_add_exercice)).performClick()
        val bank = AppDriver.waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.component!!.className)
        val picked = ExerciseBankItem(
            title = title, id = id, idCenter = 1000, idGender = 0, idGroupMuscle = 3, idPriority = 1, idScaleBorg = 0,
            idTypeMachine = 0, idTypeObjetive = 5, image = ExerciseBankPhoto(id, false, false, "https://cdn.test/70.jpg"),
            isCustomByCenter = false, isDeleted = false, typeObjective = "Fuerza", urlVideo = ""
        )
        shadowOf(create).receiveResult(bank, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", arrayListOf(picked)))
        waitForText(title)
    }

    @Test
    fun aRecordedTrainingIsBuiltFinishedAndSavedToMyWorkouts() {
        val create = openCreateWorkout()
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        // An empty session cannot be finished
        waitForText(text(R.string.btn_txt_finalize)).assertIsNotEnabled()

        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_create_a_block_laber)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Calentamiento")
        waitForText(text(R.string.btn_txt_save)).performClick()
        waitForText("Calentamiento")
        addFromTheBank(create, "Sentadilla")

        waitForText(text(R.string.btn_txt_finalize)).performClick()
        val opened = AppDriver.waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(SaveWorkoutSessionActivity::class.java.name, opened.component!!.className)
        val id = opened.getStringExtra("workoutId")!!
        val finished = synchronized(backend.store) { backend.store.workout.assigned.single { it.id == id } }
        assertEquals(501, finished.idUser)
        val items = finished.template.getAsJsonArray("blocks").map { it.asJsonObject }
        assertEquals("Calentamiento", items[0].get("name").asString)
        assertEquals(70, items[1].get("idExercise").asInt)

        // The member names it on the save screen; once saved, the create screen closes too
        val save = AppDriver.start(opened)
        compose.onNode(hasSetTextAction()).performTextInput("Mi sesión libre")
        waitForText(text(R.string.btn_txt_save_edit_super_serie)).performScrollTo().performClick()
        AppDriver.waitFor { compose.waitForIdle(); save.isFinishing.takeIf { it } }
        val saved = synchronized(backend.store) { backend.store.workout.catalog.single { it.get("name").asString == "Mi sesión libre" } }
        assertEquals(501, saved.get("idUser").asInt)
        shadowOf(create).receiveResult(opened, shadowOf(save).resultCode, shadowOf(save).resultIntent)
        AppDriver.waitFor { create.isFinishing.takeIf { it } }
    }

    /** A create screen that the test leaves (destroys) itself, as a member leaving it would. */
    private fun leftOpen(home: Activity): ActivityController<CreateWorkoutActivity> {
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(NavAction.CreateWorkout)
        val intent = AppDriver.waitFor { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        return Robolectric.buildActivity(CreateWorkoutActivity::class.java, intent).setup().visible().also { AppDriver.idle() }
    }

    @Test
    fun aSessionLeftOpenIsOfferedBackOrDropped() {
        val home = AppDriver.logInToHome()
        val create = leftOpen(home)
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        addFromTheBank(create.get(), "Sentadilla")
        create.pause().stop().destroy()

        // The next time, the member carries on with it
        val again = leftOpen(home)
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        waitForText(text(R.string.txt_current_session_workout_question))
        waitForText(text(R.string.btn_txt_confirm)).performClick()
        waitForText("Sentadilla")
        again.pause().stop().destroy()

        // ...or drops it and starts an empty one
        openCreateWorkout(home)
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        waitForText(text(R.string.txt_current_session_workout_question))
        waitForText(text(R.string.btn_txt_cancel)).performClick()
        waitForText(text(R.string.btn_txt_finalize)).assertIsNotEnabled()
        assertTrue(compose.onAllNodesWithText("Sentadilla").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun twoExercisesPickedTogetherBecomeASupersetThatIsDeletedOnceConfirmed() {
        val create = openCreateWorkout()
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        addFromTheBank(create, "Sentadilla")
        addFromTheBank(create, "Press banca", id = 71)

        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_create_superset)).performClick()
        waitForText("Sentadilla").performClick()
        waitForText("Press banca").performClick()
        waitForText(text(R.string.btn_txt_confirm)).performClick()
        // Out of the selection (the header's Confirm is Finalize again), the superset's row: "Superset" and its name
        waitForText(text(R.string.btn_txt_finalize))
        val superset = compose.waitForText(text(R.string.txt_superserie_label), substring = true)

        // Its menu's Edit opens the superset's dialog on its own rounds and rest (a series, a minute)
        AppDriver.waitFor { superset.performClick(); compose.waitForIdle(); compose.onAllNodesWithText(text(R.string.bin_txt_edit)).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        waitForText(text(R.string.bin_txt_edit)).performClick()
        waitForText("00:01:00")
        waitForText(text(R.string.txt_btn_canceled)).performClick()

        // The superset's own menu deletes it, once the member confirms. Until she has, the menu is opened and
        // Delete tapped again: a tap that comes before the sheet can open leaves no menu, and the screen's check
        // of the gym's machines, answering late, replaces the screen's dialogs, the confirmation too.
        val shown = { label: String -> compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
        var confirmed = false
        AppDriver.waitFor {
            compose.waitForIdle()
            if (shown(text(R.string.txt_delete_superserie_descrip))) {
                compose.onAllNodesWithText(text(R.string.btn_txt_continue).uppercase()).onFirst().performClick()
                confirmed = true
            } else if (!confirmed) {
                superset.performClick()
                compose.waitForIdle()
                if (shown(text(R.string.btn_txt_delete))) compose.onAllNodesWithText(text(R.string.btn_txt_delete)).onFirst().performClick()
            }
            true.takeIf { confirmed && !shown("Sentadilla") }
        }
        waitForText(text(R.string.btn_txt_finalize)).assertIsNotEnabled()
    }

    @Test
    fun searchingATrainingOpensTheLibraryInstead() {
        val create = openCreateWorkout()
        waitForText(text(R.string.txt_look_for_workout)).performClick()
        val library = AppDriver.waitFor { shadowOf(create).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(SelfAssignedWorkoutListActivity::class.java.name, library.component!!.className)
        assertTrue(create.isFinishing)
    }
}
