/*
 * Click handler that either clears a pending error action or opens workout creation.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowCreateWorkoutAction(
    private val scope: CoroutineScope,
    private val errorState: MutableState<ActionsInWorkout?>,
    private val workoutState: MutableState<WorkoutEvent?>,
    private val pagerState: ScreenScaffoldState
): Function0<Unit> {
    override operator fun invoke() {
        // While currentAction() is non-null, a click only clears the error; the next click sets
        // EmptyWorkoutEvent and launches the scroll-to-top effect.
        if (errorState.currentAction() != null) {
            errorState.value = null
        }else{
            workoutState.value = WorkoutEvent.EmptyWorkoutEvent
            scope.launch {
                CreateWorkoutEffect(pagerState).invoke()
            }
        }
    }
}
