/*
 * Reacts to a workout action by launching PreviewWorkoutSuspend with the sheet state, then calling
 * whichever of the two callbacks matches the action.
 */
package app.workout

import app.workout2.WorkoutAction
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionDispatchHandler(
    private val scope: CoroutineScope,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val sheetState: p3_2,
) : Function1<WorkoutAction, Unit>
{

    override fun invoke(action: WorkoutAction)
    {
        // launch returns at once, so the callback below runs without waiting for this coroutine to
        // finish.
        scope.launch { PreviewWorkoutSuspend(sheetState)() }

        when (action)
        {
            WorkoutAction.FIRST_ACTION -> onFirstAction()
            WorkoutAction.SECOND_ACTION -> onSecondAction()
            else -> {}
        }
    }
}
