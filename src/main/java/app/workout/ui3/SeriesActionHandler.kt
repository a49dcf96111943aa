/*
 * Turns a WorkoutAction raised from a series item into a SerieOptionsSuspendEffect run in a
 * coroutine on scope. The handler keeps no state of its own. It only forwards navController, the
 * selection callback and the two MutableStates to the effect.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.SerieEditConfig
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles actions triggered from a series item by processing them
 * in a coroutine launched in [scope].
 */
class SeriesActionHandler(
    private val scope: CoroutineScope,
    private val navController: p3_2,
    private val onSeriesSelected: (WorkoutSeries) -> Unit,
    private val seriesActionState: MutableState<WorkoutEvent>,
    private val seriesEditState: MutableState<SerieEditConfig?>,

    ) : (WorkoutAction) -> Unit {

    override fun invoke(action: WorkoutAction) {
        // invoke returns before the effect finishes, and each action gets its own coroutine, so
        // effects from quick successive actions can overlap.
        scope.launch {
            SerieOptionsSuspendEffect(
                listState = navController,
                optionType = action,
                onSeriesSelected = onSeriesSelected,
                selectedOptionState = seriesActionState,
                pendingSeriesState = seriesEditState,
            ).run()
        }
    }
}
