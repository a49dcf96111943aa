package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.jvm.internal.Lambda
import workout.viewmodels.DetailExerciseEditableViewModel

/**
 * Closes the menu first, then reports the view model's current exercise to the click callback.
 */
internal class BlockItemClickAction(
    private val menuExpanded: l0.j1_2<Boolean>,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onItemClick: (WorkoutExerciseItem) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        menuExpanded.setDialogVisible(visible = false)
        val item = viewModel.currentExercise
        onItemClick.invoke(item)
    }
}
