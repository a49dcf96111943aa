/*
 * Fills a lazy list for the exercise bank. A filter header always comes first, followed by one row
 * per exercise or, when there are no exercises, a single placeholder item. Every constructor value
 * is passed straight through to the header and row builders, so the list keeps no state of its
 * own.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import utils.ExerciseType

internal class ExerciseBankList(
    private val exercises: List<ExerciseBankItem>,
    private val replaceType: ExerciseType?,
    private val onBack: () -> Unit,
    private val searchQuery: String,
    private val onSearchChanged: (String) -> Unit,
    private val showError: Boolean,
    private val idTypeWorkout: Int?,
    private val onMuscleGroupClick: () -> Unit,
    private val color: Color,
    private val onTypeSelected: (ExerciseType) -> Unit,
    private val selectedExercises: List<ExerciseBankItem>,
    private val onExerciseClick: (ExerciseBankItem) -> Unit,
    private val onSelectItem: (Pair<Boolean, ExerciseBankItem>) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            WorkoutFilterItem(
                replaceType, onBack, searchQuery,
                onSearchChanged, showError, idTypeWorkout,
                onMuscleGroupClick, color, true, onTypeSelected, false
            )(this)
        }
        // Row keys come from exercise ids, and Compose needs keys to be distinct within one list,
        // so each id may appear only once in exercises.
        if (exercises.isNotEmpty()) {
            // Item count equals exercises.size; the key and content lambda index into the same
            // list.
            listScope.items(exercises.size, key = { exercises[it].id }) { index ->
                ExerciseBankItemsLambda(
                    exercises,
                    replaceType,
                    selectedExercises,
                    onExerciseClick,
                    color,
                    onSelectItem
                )(this, index)
            }
        } else {
            // In the empty case the filter header from the first item is still emitted above this
            // placeholder, so search and type filtering stay on screen.
            listScope.item(content = WorkoutItemComposables.ItemComposable)
        }
    }
}
