/*
 * Applies an exercise action that branches on the completion flag passed in at construction. When
 * that flag is false, the exercise is marked COMPLETED and its item is handed to the click
 * callback. When it is true, a new serie is added through a coroutine. Because it implements () ->
 * Unit, an instance can be passed wherever a no-argument click handler is expected.
 */
package app.workout.ui3

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.launch
import workout.viewmodels.AddSerieCoroutine
import workout.viewmodels.DetailExerciseEditableViewModel

// Helper class for complete exercise action
class CompleteExerciseAction(
    private val isCompleted: Boolean,
    private val detailExercise: DetailExerciseEditableViewModel,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isCompleted) {
            detailExercise.updateExerciseState(
                StateExercise.COMPLETED,
                null
            ) WorkoutItemClickAction@{
                // If the view model cannot build a WorkoutExerciseItem, the labeled return leaves
                // only this callback, and onExerciseClick is not called.
                val workoutExerciseItem = detailExercise.toWorkoutExerciseObject() ?: return@WorkoutItemClickAction
                onExerciseClick(workoutExerciseItem)
            }
        } else {
            // The launch runs in the view model's own scope, so this method returns without
            // waiting for the serie to be added.
            detailExercise.viewModelScope.launch(block = AddSerieCoroutine(detailExercise))
        }
    }
}
