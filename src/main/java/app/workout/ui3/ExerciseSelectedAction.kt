/*
 * Click callback that hides a menu by setting its visibility state to false, then passes the
 * holder's current exercise to the supplied click handler.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import workout.viewmodels.DetailExerciseEditableViewModel

class ExerciseSelectedAction(
    private val menuVisibleState: MutableState<Boolean>,
    private val exerciseHolder: DetailExerciseEditableViewModel,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The menu is hidden before the handler runs.
        menuVisibleState.value = false
        onExerciseClick(exerciseHolder.currentExercise)
    }
}
