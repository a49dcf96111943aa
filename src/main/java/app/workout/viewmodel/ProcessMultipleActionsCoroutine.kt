/*
 * Applies one bulk action from actionState to the view model's workout list and then reprocesses
 * the workout. The new list is computed on the IO dispatcher by a list helper chosen by the
 * action. Back on the caller's context, that list is stored and processWorkout(false, false) runs.
 * Any other action leaves the list unchanged.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.viewmodels.ActionsInWorkout
import app.workout2.WorkoutAction
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.list2.groupIntoSuperSerie
import workout.list2.removeItems
import workout.list2.updateItemsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutViewModel.processMultipleActions(
    cancellationReason: CancellationReasonWorkout?,
    actionState: ActionsInWorkout,
    messageFormat: String?
) {
    val updateItems = withContext(Dispatchers.IO) {
        when (actionState.action) {
            WorkoutAction.CREATE_SUPER_SERIES -> {
                // With a null messageFormat no super series is made and the current list is kept.
                // The number put into the format is one more than the count of existing
                // super-series items, so two existing ones give 3.
                messageFormat?.let { format ->
                    val formattedMessage = String.format(
                        format,
                        workoutItems.count { it is WorkoutSuperSerieItem } + 1
                    )
                    // Only selected WorkoutExerciseItem entries of type EXERCISE are grouped.
                    // Other selected items are left out.
                    val itemsToJoin = actionState.items.filterIsInstance<WorkoutExerciseItem>()
                        .filter { it.type == WorkoutItemType.EXERCISE }
                    groupIntoSuperSerie(formattedMessage, ArrayList<WorkoutItem>(itemsToJoin), workoutItems)
                } ?: workoutItems
            }

            WorkoutAction.VALIDATE_MULTIPLE -> {
                updateItemsState(
                    workoutItems,
                    actionState.items,
                    StateExercise.COMPLETED,
                    null
                )
            }

            // Unlike validation, which passes no reason, cancelling passes the given reason, which
            // may be null.
            WorkoutAction.CANCEL_MULTIPLE -> {
                updateItemsState(
                    workoutItems,
                    actionState.items,
                    StateExercise.CANCELED,
                    cancellationReason
                )
            }

            WorkoutAction.DELETE_MULTIPLE -> {
                removeItems(actionState.items, workoutItems)
            }

            else -> workoutItems
        }
    }
    // The result is stored first, so processWorkout runs after the list has been replaced.
    setWorkoutItems(updateItems)
    processWorkout(false, false)
}
