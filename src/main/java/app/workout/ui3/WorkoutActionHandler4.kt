/*
 * Routes each workout toolbar action to a state change or a callback. The four multi-selection
 * actions are written into the shared action state with an empty list. Adding an exercise or a
 * block goes to the caller's callbacks, and adding a title sets the selected block config. Every
 * action, including unhandled ones, first launches a coroutine in the given scope.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.BlockEditConfig
import app.workout.viewmodel.WorkoutViewModel
import app.workout2.WorkoutAction
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.ActionsInWorkout

/** Triggers the correct workout action based on the pressed button. */
class WorkoutActionHandler4(
    private val scope: CoroutineScope,
    private val onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
    private val onWorkoutDataSelected: (WorkoutDataDto?) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val snackbarState: f0.p3_2,
    private val selectedWorkoutState: MutableState<BlockEditConfig?>,
    private val workoutActionState: MutableState<ActionsInWorkout?>
) : (WorkoutAction) -> Unit {
    override fun invoke(action: WorkoutAction) {
        // This runs before the `when` and is not awaited, so it starts for every action, even
        // those that fall to the else branch.
        scope.launch {
            BookingLoadCoroutine(snackbarState)
        }
        val actionState = workoutActionState
        when (action) {
            WorkoutAction.VALIDATE_MULTIPLE ->
                actionState.value = ActionsInWorkout(WorkoutAction.VALIDATE_MULTIPLE, emptyList())

            WorkoutAction.DELETE_MULTIPLE -> actionState.value =
                ActionsInWorkout(WorkoutAction.DELETE_MULTIPLE, emptyList())

            WorkoutAction.CREATE_SUPER_SERIES -> actionState.value =
                ActionsInWorkout(WorkoutAction.CREATE_SUPER_SERIES, emptyList())

            WorkoutAction.CANCEL_MULTIPLE ->
                actionState.value = ActionsInWorkout(WorkoutAction.CANCEL_MULTIPLE, emptyList())

            // Passes null rather than an item, so the callback receives no exercise.
            WorkoutAction.ADD_EXERCISE_BUTTON -> onExerciseSelected(null)
            // The DTO is built from the view model at the moment of the click.
            WorkoutAction.ADD_EXERCISE_BLOCK -> onWorkoutDataSelected(
                viewModel.buildWorkoutDataDto()
            )

            WorkoutAction.ADD_TITLE -> selectedWorkoutState.value = BlockEditConfig(true)
            else -> Unit
        }
    }
}
