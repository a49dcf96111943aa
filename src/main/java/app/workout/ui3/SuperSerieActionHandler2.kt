/*
 * Handles an action chosen from the options sheet for a superset. Every call first launches
 * CreateWorkoutStateCoroutine on the sheet state in the given scope, then reads the superset from
 * the options state and dispatches on the action: delete, edit, save, undo or add exercise, with
 * any other action ignored. Deletion of integrated supersets and undo run as coroutines in the
 * scope returned by k2_2.O(viewModel), while edit and the click callbacks act at once.
 */
package app.workout.ui3

import androidx.compose.ui.platform.k2_2
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.edit.EditSuperSetConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import viewmodels.CreateNewWorkoutViewModel
import workout.viewmodels.DeleteSuperserieCoroutine
import workout.viewmodels.UndoSuperSerieCoroutine

internal class SuperSerieActionHandler2(
    private val scope: CoroutineScope,
    private val viewModel: CreateNewWorkoutViewModel,
    private val onSuperSerieClick: (WorkoutSuperSerieItem) -> Unit,
    private val onExerciseClick: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    private val sheetState: f0.p3_2,
    private val optionsState: l0.j1_2<WorkoutEvent>,
    private val editSuperSerieState: l0.j1_2<EditSuperSetConfig>
) : Lambda<Unit>(1), Function1<WorkoutAction, Unit> {

    override fun invoke(p1: WorkoutAction) {
        scope.launch {
            CreateWorkoutStateCoroutine(
                sheetState = sheetState,
            )()
        }
        // Requires the options state to hold a SuperSerieEvent; any other event throws on this
        // cast.
        val superSerie = (optionsState.value as WorkoutEvent.SuperSerieEvent).superSerie
        when (p1) {
            WorkoutAction.DESTROY -> {
                // If at least one exercise is tied to a workout platform, deletion runs through
                // DeleteSuperserieCoroutine; a superset with no exercises, or with only
                // N0T_INTEGRATION ones, is removed directly by its order.
                if (superSerie.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }) {
                    k2_2.O(viewModel).launch {
                        DeleteSuperserieCoroutine(
                            viewModel,
                            superSerie
                        )()
                    }
                } else {
                    viewModel.deleteItem(superSerie.order)
                }
            }

            WorkoutAction.EDIT -> {
                // Opens the edit dialog prefilled with the superset's order, name, series count
                // and rest time.
                editSuperSerieState.value = EditSuperSetConfig(
                    showDialog = true,
                    order = superSerie.order,
                    name = superSerie.name,
                    numSeries = superSerie.numberOfSeries,
                    restTime = superSerie.restTime
                )
            }

            WorkoutAction.SAVE -> {
                onSuperSerieClick.invoke(superSerie)
            }

            WorkoutAction.UNDO -> {
                k2_2.O(viewModel).launch {
                    UndoSuperSerieCoroutine(
                        viewModel = viewModel,
                        itemOrder = superSerie.order
                    )()
                }
            }

            WorkoutAction.ADD_EXERCISE -> {
                // Passes only the superset, with no exercise given.
                onExerciseClick.invoke(superSerie, null)
            }

            else -> {

            }
        }
    }
}
