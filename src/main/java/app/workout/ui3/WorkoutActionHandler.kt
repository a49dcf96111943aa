/*
 * Reacts to a WorkoutAction on the workout-creation screen. It first launches hide() on
 * navController in scope, then handles the action itself. Its effects go out only through the
 * three MutableStates it writes and the two callbacks it calls.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.BlockEditConfig
import app.workout2.WorkoutAction
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.ActionsInWorkout
import workout.viewmodels.CreateNewWorkoutViewModel

/**
 * Handles user actions on the workout screen, including exercise selection,
 * dialog display, and workout submission logic.
 */
class WorkoutActionHandler(

    private val scope: CoroutineScope,
    private val onWorkoutDataSubmit: (WorkoutDataDto) -> Unit,
    private val workoutState: CreateNewWorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
    private val navController: p3_2,
    private val dialogState: MutableState<BlockEditConfig?>,
    private val pendingActionState: MutableState<ActionsInWorkout>,
    private val showDialogState: MutableState<Boolean>
) : (WorkoutAction) -> Unit {

    override fun invoke(action: WorkoutAction) {
        // hide() runs in its own coroutine and is not awaited, so the when block below runs
        // without waiting for it.
        scope.launch {
            navController.hide()
        }
        // Any action not listed falls to else and has no effect beyond the hide() call.
        when (action) {
            // DELETE_MULTIPLE and CREATE_SUPER_SERIES both store the action with an empty exercise
            // list in pendingActionState.
            WorkoutAction.DELETE_MULTIPLE -> {
                pendingActionState.value =
                    ActionsInWorkout(
                        action = action,
                        exercises = emptyList()
                    )
            }

            WorkoutAction.CREATE_SUPER_SERIES -> {
                pendingActionState.value =
                    ActionsInWorkout(
                        action = action,
                        exercises = emptyList()
                    )
            }


            // A new BlockEditConfig(true) is assigned on every call.
            WorkoutAction.RESET_EXERCISE_DIALOG -> {
                dialogState.value = BlockEditConfig(true)
            }


            // Passing null to onExerciseSelected is the path for exiting without saving.
            WorkoutAction.DONT_SAVE_CHANGES_AND_EXIT -> onExerciseSelected(null)

            WorkoutAction.SHOW_SAVE_CHANGES_NAME_DIALOG  -> showDialogState.value = true

            // The DTO is built from the view model's name and items at the moment of the action,
            // with each item converted through toWorkoutBlockDetail.
            WorkoutAction.SAVE_WORKOUT_CHANGES -> {
                onWorkoutDataSubmit.invoke(
                    WorkoutDataDto(
                        name = workoutState.name,
                        workoutBlocks = workoutState.workoutItems.map {
                            it.toWorkoutBlockDetail()
                        }
                    )
                )
            }

            else -> Unit
        }
    }
}
