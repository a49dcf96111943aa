/*
 * Handles a choice from the menu opened for an exercise inside a super serie. Each call first
 * launches a hide of the sheet in scope without waiting for it. It then reads the exercise and
 * super serie from selectedMenuState and routes the action to a callback, to the view model or to
 * pendingActionState. selectedMenuState must hold an ExerciseSuperSerieEvent when invoke runs.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.WorkoutEvent
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import app.workout.viewmodel.WorkoutViewModel
@OptIn(ExperimentalMaterialApi::class)
internal class ExerciseInSuperSerieMenuAction(
    private val scope: CoroutineScope,
    private val onExerciseAction: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val onSuperSerieAction: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val sheetState: ModalBottomSheetState,
    private val selectedMenuState: MutableState<WorkoutEvent?>,
    private val pendingActionState: MutableState<WorkoutSelection?>,
    private val onBlockAction: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
) : Lambda<Unit>(1),
    Function1<WorkoutAction, Unit> {
    override fun invoke(action: WorkoutAction) {
        // The hide is launched, not awaited, so the branch below runs before the sheet has
        // finished hiding. The hide is also launched for actions the when ignores.
        scope.launch { sheetState.hide() }
        // The cast throws if the state is null or holds another event kind.
        val menu = selectedMenuState.value as WorkoutEvent.ExerciseSuperSerieEvent
        when (action) {
            WorkoutAction.SHOW_DETAILS -> onExerciseAction(menu.exercise, menu.superSerie)

            // This passes the same pair as SHOW_DETAILS, but in the opposite argument order, to
            // match onSuperSerieAction's signature.
            WorkoutAction.REPLACE -> onSuperSerieAction(menu.superSerie, menu.exercise)

            // Exercises whose platform is N0T_INTEGRATION are deleted from the super serie. Every
            // other platform goes through askDeleteIntegratedExercise instead.
            WorkoutAction.DELETE -> {
                if (menu.exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteExerciseFromSuperSerie(menu.exercise, menu.superSerie)
                } else {
                    viewModel.askDeleteIntegratedExercise(menu.exercise, menu.superSerie)
                }
            }

            WorkoutAction.CANCEL -> {
                // Nothing runs now; the selection is only stored for whoever observes
                // pendingActionState.
                pendingActionState.value =
                    WorkoutSelection.ExerciseSuperSerieSelection(
                        menu.exercise,
                        menu.superSerie,
                    )
            }

            WorkoutAction.CLONE_LOAD_OTHER_EXERCISE -> {
                // The view model calls back with a block and its list, and that pair is forwarded
                // together with this super serie.
                viewModel.selectExerciseForCloning(
                    menu.exercise,
                    menu.superSerie,
                ) { selectedClone ->
                    onBlockAction(selectedClone, menu.superSerie)
                }
            }

            WorkoutAction.VALIDATE -> {
                // Marks the exercise COMPLETED within its super serie, with null as the last
                // argument.
                viewModel.updateExerciseStateInSuperserie(
                    menu.superSerie,
                    menu.exercise,
                    StateExercise.COMPLETED,
                    null,
                )
            }

            else -> Unit
        }
    }
}
