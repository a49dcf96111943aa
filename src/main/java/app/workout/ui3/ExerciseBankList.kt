package app.workout.ui3

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import exercisebank.ExerciseBankListState
import kotlin.jvm.internal.Lambda

/**
 * Builds the lazy list: a filter header item first, then one item per exercise or a single
 * empty-state item.
 */
internal class ExerciseBankList(
    private val exercises: List<ExerciseBankItem>,
    private val listState: ExerciseBankListState,
    private val onAddClick: () -> Unit,
    private val searchQuery: String,
    private val onSearchChanged: (String) -> Unit,
    private val isLoading: Boolean,
    private val columns: Int,
    private val spacing: Int,
    private val selectedPosition: Int?,
    private val onClear: () -> Unit,
    private val durationMillis: Long,
    private val showHeader: Boolean,
    private val onItemSelected: (ExerciseBankListState) -> Unit,
    private val allowMultiple: Boolean,
    private val selectedExercises: List<ExerciseBankItem>,
    private val onExerciseClick: (ExerciseBankItem) -> Unit,
    private val multiSelect: Boolean,
    private val maxSelection: Int,
    private val onResult: (Pair<Boolean, ExerciseBankItem>) -> Unit
) : Lambda<Unit>(1), Function1<x.j0_2, Unit> {

    override fun invoke(p1: x.j0_2) {
        // Header item is always added, so filters and search stay visible with an empty result.
        p1.a(
            null, null,
            androidx.fragment.app.t0_2.P(
                -240460209,
                WorkoutFilterItem(
                    listState, onAddClick, searchQuery,
                    onSearchChanged, isLoading, columns,
                    spacing, selectedPosition,
                    onClear, durationMillis,
                    showHeader, onItemSelected, allowMultiple
                ),
                true
            )
        )
        // With no exercises a single placeholder item replaces the list.
        if (exercises.isNotEmpty()) {
            // Item count equals exercises.size; the mapper and content lambda index into the same
            // list.
            p1.b(
                exercises.size,
                null,
                ListItemMapper2(exercises, NullResultLambda),
                androidx.fragment.app.t0_2.P(
                    -632812321,
                    ExerciseBankItemsLambda(
                        exercises,
                        listState,
                        selectedExercises,
                        onExerciseClick,
                        multiSelect,
                        maxSelection,
                        durationMillis,
                        columns,
                        onResult
                    ),
                    true
                )
            )
        } else {
            p1.a(null, null, WorkoutItemComposables.ItemComposable)
        }
    }
}
