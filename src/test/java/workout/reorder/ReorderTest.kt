/*
 * Tests the structural edits the workout player makes during a session, and the free editor's
 * reorder. opened runs a launched screen inside a callback, waits for it to finish and delivers
 * its result to the caller. drag feeds raw touch events to the reorder list, with a long press
 * first. fromTheBank answers the exercise bank's request with picked items, and finish ends the
 * session and returns the blocks the backend stored. Both opened and fromTheBank take the Intent
 * off the caller's queue, so the tap that starts the screen must come first.
 */
package workout.reorder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankPhoto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.ReorderableSuperSerieActivity
import com.zalnerix.workout.activities.ReorderableWorkoutActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import app.navigation6.NavActionHandler
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.findAll
import testsupport.text
import testsupport.waitForText
import workout.HomeRoutes
import java.time.Duration

/**
 * The member edits her workout's structure while she trains in the player (SeeWorkoutActivity): its
 * options open the reorder screens, whose result the player keeps in the session it finishes on the backend.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1400dp")
class ReorderTest {

    /**
     * Empty rule: the activities are started by the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule, so it is set up after it and torn down before
     * it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    /**
     * Substring matching, so labels match inside longer texts.
     */
    private fun waitForText(text: String) = compose.waitForText(text, substring = true)

    /** Ana assigns the library's "Full body inicial" to herself; it opens in the player. */
    private fun player(): Activity = HomeRoutes(compose, backend).player()

    /** The screen that [from] opened; once it ends, its result goes back to [from] as Android hands it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> opened(from: Activity, type: Class<T>, use: (Activity) -> Unit) {
        // Intents without a component are skipped; waitFor polls until one with a component is
        // started.
        val intent = AppDriver.waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(type.name, intent.component!!.className)
        // The unchecked cast lets any Class<T> drive buildActivity; setup and visible bring the
        // screen to a laid-out state.
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent).setup().visible()
        val screen = controller.get()
        use(screen)
        // The screen must finish by itself after use, or the wait fails.
        AppDriver.waitFor { compose.waitForIdle(); screen.isFinishing.takeIf { it } }
        // The result is passed as it is, matched to the same Intent the caller started.
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The screen's lifecycle is ended only after its result has been delivered.
        controller.pause().stop().destroy()
        AppDriver.idle()
    }

    /**
     * Holds the row at adapter position [from] of the reorder list and drags it just past the edge of the row at [to],
     * as far as the list takes it for a swap.
     */
    private fun drag(screen: Activity, from: Int, to: Int) {
        // The reorder screen must hold exactly one RecyclerView.
        val list = screen.findAll(RecyclerView::class.java).single()
        // Waits until the row at from is laid out.
        val row = AppDriver.waitFor { list.findViewHolderForAdapterPosition(from)?.itemView }
        val target = list.findViewHolderForAdapterPosition(to)!!.itemView
        // Touches at the row's horizontal centre.
        val x = row.width / 2f
        // Starts from the row's vertical centre, in the list's coordinates.
        val start = (row.top + row.bottom) / 2f
        // Where the row's top edge has to go: above the target's top going up, its bottom below the target's going down
        val top = if (to < from) target.top - 5 else target.bottom - row.height + 5
        // The finger moves as far as the row's top edge has to.
        val end = start + (top - row.top)
        // All events share one down time, so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, start)
        // Idles past the long-press timeout, so the long press that starts the drag fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Ten moves with 20 ms idles, so the list follows gradually and not in one jump.
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, start + (end - start) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP, end)
        // Lets the list settle after the drop.
        AppDriver.idle()
    }

    /** She finishes the session (every exercise validated first with [validateAll], no rating): the items that the backend keeps of it. */
    private fun finish(player: Activity, validateAll: Boolean = true): List<JsonObject> {
        waitForText(text(R.string.btn_txt_finalize)).performClick()
        // When validateAll is false, no dialog asking to validate all exercises is expected.
        if (validateAll) waitForText(text(R.string.txt_answer_validate_all_exercise)).performClick()
        // Skips the rating.
        waitForText(text(R.string.txt_skip)).performClick()
        // The player's workout id, which finds the stored session.
        val id = (player as SeeWorkoutActivity).workoutViewModel.workoutId
        val session = AppDriver.waitFor {
            // Polls until the stored template has "validated", meaning that the session is
            // finished.
            synchronized(backend.store) { backend.store.workout.assigned.single { it.id == id }.template.takeIf { it.has("validated") } }
        }
        // Blocks read inside the lock, since the backend stub writes the store from other threads.
        return synchronized(backend.store) { session.getAsJsonArray("blocks").map { it.asJsonObject } }
    }

    /** The exercise bank that [player] (or the editor) opened hands back the exercises the member picked in it ([title] to its id). */
    private fun fromTheBank(player: Activity, vararg picks: Pair<String, Int>) {
        // The bank request must already have been started by the caller.
        val bank = AppDriver.waitFor { shadowOf(player).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.component!!.className)
        // Each pair becomes a bank item with the given title and id, the other fields fixed.
        val items = picks.map { (title, id) ->
            ExerciseBankItem(
                title = title, id = id, idCenter = 1000, idGender = 0, idGroupMuscle = 3, idPriority = 1, idScaleBorg = 0,
                idTypeMachine = 0, idTypeObjetive = 5, image = ExerciseBankPhoto(id, false, false, "https://cdn.test/$id.jpg"),
                isCustomByCenter = false, isDeleted = false, typeObjective = "Fuerza", urlVideo = ""
            )
        }
        // Delivered under this key as a parcelable list, with RESULT_OK.
        shadowOf(player).receiveResult(bank, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList(items)))
    }

    /** The player's items as it shows them. */
    private fun items(player: Activity): List<WorkoutItem> =
        (player as SeeWorkoutActivity).workoutViewModel.validationState.value.workoutItems

    /** The player's node that shows [shown] (the library's preview below it shows the same exercises). */
    private fun inThePlayer(shown: String) = AppDriver.waitFor {
        compose.waitForIdle()
        // Matches nodes whose ancestor also holds Finalize, which excludes the library's preview
        // below.
        compose.onAllNodes(hasText(shown) and hasAnyAncestor(hasAnyDescendant(hasText(text(R.string.btn_txt_finalize)))))
            .takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
    }

    private fun options(action: Int) {
        // Opens the options menu and picks action there.
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(action)).performClick()
    }

    /** Waits until the player shows its items named [names], in that order. */
    private fun shows(player: Activity, vararg names: String) = AppDriver.waitFor {
        compose.waitForIdle()
        // Exercise items compare by title and the others by name; the wait lasts until the list
        // equals names in order.
        items(player).map { (it as? WorkoutExerciseItem)?.title ?: it.name }.takeIf { it == names.toList() }
    }

    @Test
    fun theWorkoutReorderedFromThePlayerIsTheOrderOfItsFinishedSession() {
        val player = player()
        // Reorder is reached through the player's options.
        waitForText(text(R.string.txt_options)).performClick()
        waitForText(text(R.string.txt_reorder)).performClick()
        opened(player, ReorderableWorkoutActivity::class.java) { reorder ->
            waitForText(text(R.string.txt_info_reorder_workout))
            // Nothing moved yet: nothing to confirm
            waitForText(text(R.string.btn_txt_confirm)).assertIsNotEnabled()
            // Adapter positions, moved upwards by one.
            drag(reorder, from = 2, to = 1)
            waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled()
            // Dragged back to where it was, there is nothing to confirm again
            drag(reorder, from = 1, to = 2)
            // Moving the item back restores the original order, so Confirm is disabled again.
            waitForText(text(R.string.btn_txt_confirm)).assertIsNotEnabled()
            drag(reorder, from = 2, to = 1)
            waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled().performClick()
        }
        // The player shows the squat before the warm-up now
        shows(player, "Sentadilla", "Calentamiento", "Core")

        // Finishes and reads the stored blocks.
        val blocks = finish(player)
        assertEquals(listOf("Sentadilla", "Calentamiento", "Core"), blocks.map { it.get("name").asString })
        // Blocks are numbered again from 1 in the new order.
        assertEquals(listOf(1, 2, 3), blocks.map { it.get("order").asInt })
    }

    @Test
    fun aSupersetTakesAnExerciseFromTheBankIsReorderedAndGetsItsLaps() {
        val player = player()
        // The superset's heading: the superset label followed by its name.
        val superSet = "${text(R.string.txt_superserie_label)} Core"
        waitForText(superSet).performClick()
        waitForText(text(R.string.btn_txt_add_exercice)).performClick()
        // The bank pick is added into the superset.
        fromTheBank(player, "Press banca" to 71)
        waitForText("Press banca")

        waitForText(superSet).performClick()
        waitForText(text(R.string.txt_reorder)).performClick()
        opened(player, ReorderableSuperSerieActivity::class.java) { reorder ->
            waitForText(text(R.string.txt_info_reorder_superserie))
            waitForText(text(R.string.btn_txt_confirm)).assertIsNotEnabled()
            // The added exercise moves above Plancha.
            drag(reorder, from = 2, to = 1)
            waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled().performClick()
        }
        AppDriver.waitFor {
            compose.waitForIdle()
            // The single superset lists Press banca before Plancha.
            items(player).filterIsInstance<WorkoutSuperSerieItem>().single().exercises.map { it.title }.takeIf { it == listOf("Press banca", "Plancha") }
        }

        // Its laps: 4 instead of 2
        waitForText(superSet).performClick()
        waitForText(text(R.string.bin_txt_edit)).performClick()
        // The second text field in the edit dialog holds the laps.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("4")
        waitForText(text(R.string.btn_txt_save)).performClick()
        // Waits until the superset holds 4 laps.
        AppDriver.waitFor { compose.waitForIdle(); items(player).filterIsInstance<WorkoutSuperSerieItem>().single().takeIf { it.numberOfSeries == 4 } }

        val core = finish(player).single { it.get("name").asString == "Core" }
        // The stored superset keeps 4 laps and the reordered exercises.
        assertEquals(4, core.get("numberOfSeries").asInt)
        assertEquals(listOf("Press banca", "Plancha"), core.getAsJsonArray("details").map { it.asJsonObject.get("title").asString })
    }

    @Test
    fun blocksAndExercisesAreAddedReplacedGroupedAndDeletedWhileTraining() {
        val player = player()
        // Creates a block named through the dialog's only text field.
        options(R.string.txt_create_a_block_laber)
        compose.onNode(hasSetTextAction()).performTextInput("Vuelta a la calma")
        waitForText(text(R.string.btn_txt_save)).performClick()
        waitForText("Vuelta a la calma")
        options(R.string.btn_txt_add_exercice)
        // Two bank picks added after the new block.
        fromTheBank(player, "Press banca" to 71, "Remo" to 72)
        waitForText("Remo")

        // Replace: the bank's pick takes the exercise's place
        waitForText("Remo").performClick()
        // Replace opens the bank again; its pick takes the exercise's place.
        waitForText(text(R.string.btn_txt_replace)).performClick()
        fromTheBank(player, "Dominadas" to 73)
        waitForText("Dominadas")
        shows(player, "Calentamiento", "Sentadilla", "Core", "Vuelta a la calma", "Press banca", "Dominadas")

        // Two exercises picked together become a superset, which the member undoes
        options(R.string.txt_create_superset)
        waitForText("Press banca").performClick()
        waitForText("Dominadas").performClick()
        waitForText(text(R.string.btn_txt_confirm)).performClick()
        // Finds the superset holding exactly those two, to read its generated name.
        val grouped = AppDriver.waitFor {
            compose.waitForIdle()
            items(player).filterIsInstance<WorkoutSuperSerieItem>().singleOrNull { it.exercises.map { e -> e.title } == listOf("Press banca", "Dominadas") }
        }
        waitForText("${text(R.string.txt_superserie_label)} ${grouped.name}").performClick()
        // Undo ungroups it and restores the separate exercises in place.
        waitForText(text(R.string.txt_undo)).performClick()
        shows(player, "Calentamiento", "Sentadilla", "Core", "Vuelta a la calma", "Press banca", "Dominadas")

        // Several deleted at once
        options(R.string.btn_txt_delete_multiple_exercises)
        waitForText("Dominadas").performClick()
        waitForText(text(R.string.btn_txt_confirm)).performClick()
        shows(player, "Calentamiento", "Sentadilla", "Core", "Vuelta a la calma", "Press banca")

        val blocks = finish(player)
        assertEquals(listOf("Calentamiento", "Sentadilla", "Core", "Vuelta a la calma", "Press banca"), blocks.map { it.get("name").asString })
        // The last stored block is exercise 71, Press banca.
        assertEquals(71, blocks.last().get("idExercise").asInt)
    }

    /** Marking one item at a time: with nothing left pending, the session finishes without asking. */
    @Test
    fun anExerciseIsMarkedDoneAndASupersetCancelledWithAReasonBeforeTheFinish() {
        val player = player()
        // Matches only in the player; the row opens its options.
        inThePlayer("Sentadilla").performClick()
        inThePlayer(text(R.string.btn_txt_validate)).performClick()
        // The player's only standalone exercise item becomes COMPLETED.
        AppDriver.waitFor { compose.waitForIdle(); items(player).filterIsInstance<WorkoutExerciseItem>().single().state.takeIf { it == StateExercise.COMPLETED } }
        inThePlayer("${text(R.string.txt_superserie_label)} Core").performClick()
        // Cancel on the superset opens a dialog of reasons, and the second option is picked.
        inThePlayer(text(R.string.btn_txt_cancel)).performClick()
        waitForText(text(R.string.txt_event_cancel_dialog_op_two)).performClick()

        // Nothing is pending any more, so no dialog asks to validate all.
        val blocks = finish(player, validateAll = false)
        // Block 1 is Sentadilla.
        assertEquals(StateExercise.COMPLETED.idStateExercise, blocks[1].get("idStateExercise").asInt)
        // The superset's only exercise, Plancha, carries the cancellation.
        val plank = blocks[2].getAsJsonArray("details").single().asJsonObject
        assertEquals(StateExercise.CANCELED.idStateExercise, plank.get("idStateExercise").asInt)
        // The second option stores the injured reason.
        assertEquals(CancellationReasonWorkout.BE_INJURED.idCancellationReason, plank.get("idCancellationReason").asInt)
    }

    /** An exercise cancelled among several picked at once keeps the reason she gave. */
    @Test
    fun anExerciseCancelledWithOthersKeepsTheReason() {
        val player = player()
        // Multiple cancel puts the list in picking mode.
        options(R.string.btn_txt_cancel_multiple_exercises)
        // While she picks, the player's list shows Confirm where it had Finish
        AppDriver.waitFor {
            compose.waitForIdle()
            // In picking mode, the player's subtree is the one that holds Confirm.
            compose.onAllNodes(hasText("Sentadilla") and hasAnyAncestor(hasAnyDescendant(hasText(text(R.string.btn_txt_confirm)))))
                .takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }.performClick()
        // Confirm, then the reason for the picked exercises.
        waitForText(text(R.string.btn_txt_confirm)).performClick()
        waitForText(text(R.string.txt_event_cancel_dialog_op_two)).performClick()

        // Block 1 is the cancelled Sentadilla.
        val squat = finish(player)[1]
        assertEquals(StateExercise.CANCELED.idStateExercise, squat.get("idStateExercise").asInt)
        assertEquals(CancellationReasonWorkout.BE_INJURED.idCancellationReason, squat.get("idCancellationReason").asInt)
    }

    /** The free-workout editor opens the same reorder screen (as CreateWorkoutTest reaches the editor) and takes its order. */
    @Test
    fun theFreeWorkoutEditorTakesTheReorderedWorkoutToo() {
        // Logs in and opens the free editor.
        val home = AppDriver.logInToHome()
        NavActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(NavAction.CreateWorkout)
        // The started screen is cast to the editor, whose view model is read below.
        val create = AppDriver.startNext(home) as CreateWorkoutActivity
        waitForText(text(R.string.btn_txt_record_training)).performClick()
        options(R.string.btn_txt_add_exercice)
        // Two bank picks give the editor a list to reorder.
        fromTheBank(create, "Sentadilla" to 70, "Press banca" to 71)
        waitForText("Press banca")

        options(R.string.txt_reorder)
        // The same reorder screen, opened from the editor.
        opened(create, ReorderableWorkoutActivity::class.java) { reorder ->
            drag(reorder, from = 2, to = 1)
            waitForText(text(R.string.btn_txt_confirm)).assertIsEnabled().performClick()
        }
        AppDriver.waitFor {
            compose.waitForIdle()
            // Every item here is a plain exercise; waits until Press banca comes first.
            create.viewModel.workoutItems.map { (it as WorkoutExerciseItem).title }.takeIf { it == listOf("Press banca", "Sentadilla") }
        }
    }
}
