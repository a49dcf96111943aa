package app.workout.ui3

import androidx.compose.runtime.Composable
import app.config.ExerciseStateHolder
import app.galvetia.ui.ExerciseItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * One exercise bank row. It counts as selected by id match, not by object equality.
 */
class ExerciseBankItemLambda(
    private val exergame: ExerciseBankItem,
    private val selectedExergames: List<ExerciseBankItem>,
    private val config: ExerciseStateHolder?,
    private val isSingleSelection: Boolean,
    private val selectedExerciseId: Int,
    private val beta: Long,
    private val onSelectItem: (Pair<Boolean, ExerciseBankItem>) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExerciseItem(
            exergamesTitle = exergame.title,
            isSelected = selectedExergames.any { it.id == exergame.id },
            // In single selection mode only the already chosen exercise stays enabled
            enabled = config == null || !isSingleSelection || selectedExerciseId == exergame.id,
            beta = beta,
            onSelectItem = ExerciseBankItemSelector(onSelectItem, exergame)
        )
    }
}
