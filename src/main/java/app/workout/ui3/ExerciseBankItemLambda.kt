/*
 * Renders one exercise-bank entry as an ExerciseItem. Its favourite flag comes from the selected
 * list and its enabled state from the selection mode, and a tap goes to an
 * ExerciseBankItemSelector built from onSelectItem and this exercise.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.galvetia.ui.ExerciseItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import utils.ExerciseType

class ExerciseBankItemLambda(
    private val exercise: ExerciseBankItem,
    private val selectedExercises: List<ExerciseBankItem>,
    private val config: ExerciseType?,
    private val isSingleSelection: Boolean,
    private val selectedExerciseId: Int,
    private val color: Color,
    private val onSelectItem: (Pair<Boolean, ExerciseBankItem>) -> Unit
) {

    @Composable
    operator fun invoke() {
        // isFavorite matches by id, so a different ExerciseBankItem instance with the same id
        // still counts as chosen.
        ExerciseItem(
            nameExercise = exercise.title,
            isFavorite = selectedExercises.any { it.id == exercise.id },
            // In single selection mode only the already chosen exercise stays enabled
            isSelected = config == null || !isSingleSelection || selectedExerciseId == exercise.id,
            color = color,
            onSelectExercise = ExerciseBankItemSelector(onSelectItem, exercise)
        )
    }
}
