/*
 * Click handler for an exercise menu entry: it collapses the menu by setting its expanded flag to
 * false, then passes the view model's current exercise to the click callback.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.jvm.internal.Lambda
import workout.viewmodels.DetailExerciseEditableViewModel

internal class BlockItemClickAction(
    private val menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onItemClick: (WorkoutExerciseItem) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        menuExpanded.value = false
        onItemClick.invoke(viewModel.currentExercise)
    }
}
