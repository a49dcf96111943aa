/*
 * Handles a choice from the options menu of a standalone exercise. Each call launches
 * sheetState.i() in scope without waiting for it. It then reads the exercise from
 * selectedMenuState, which must hold an ExerciseOptionsMenu, and routes the action. Where the view
 * model takes an index, the exercise is addressed by its order, and every super serie argument is
 * passed as null.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.ElementsToSheetModalOptions
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import app.workout.viewmodel.WorkoutViewModel

internal class ExerciseOptionsMenuAction(
    private val scope: CoroutineScope,
    private val onExerciseAction: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val sheetState: p3_2,
    private val selectedMenuState: MutableState<ElementsToSheetModalOptions?>,
    private val pendingActionState: MutableState<WorkoutSelection?>,
    private val onSuperSerieBlockAction: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
) : Lambda<Unit>(1),
    Function1<WorkoutAction, Unit> {
    override fun invoke(action: WorkoutAction) {
        // The call is launched, not awaited, and it is issued for every action, including ones the
        // when ignores.
        scope.launch { sheetState.i() }
        // The cast throws if the state is null or holds another menu kind.
        val menu = selectedMenuState.value as ElementsToSheetModalOptions.ExerciseOptionsMenu
        val exercise = menu.exercise
        when (action) {
            WorkoutAction.Edit -> onExerciseAction(exercise, null)

            WorkoutAction.Note -> onExerciseSelected(exercise)

            // The N0T_INTEGRATION platform deletes by list order. Other platforms call
            // askDeleteIntegratedExercise with no super serie.
            WorkoutAction.Remove -> {
                if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteItem(exercise.order)
                } else {
                    viewModel.askDeleteIntegratedExercise(exercise, null)
                }
            }

            // RepeatLoad marks the exercise at this order COMPLETED.
            WorkoutAction.RepeatLoad -> {
                viewModel.updateExerciseState(
                    exercise.order,
                    StateExercise.COMPLETED,
                )
            }

            WorkoutAction.Substitution -> {
                // This only records the exercise's order as the pending selection; nothing else
                // happens in this call.
                pendingActionState.value = WorkoutSelection.IndexSelection(exercise.order)
            }

            WorkoutAction.AddToFavorite -> {
                // The view model calls back with a block pair, which is forwarded with no super
                // serie.
                viewModel.cloneLoadsFromSuperSerie(exercise) { selectedClone ->
                    onSuperSerieBlockAction(selectedClone, null)
                }
            }

            else -> Unit
        }
    }
}
