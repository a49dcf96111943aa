/*
 * Two actions that each request a workout load and then set a loading flag to true.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.workout.viewmodel.WorkoutViewModel
class ShowProgressAction(
    private val viewModel: WorkoutViewModel,
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
): Function0<Unit> {
    override operator fun invoke() {
        viewModel.loadWorkout()
        loadingState.value = true
    }
}

/**
 * Same steps as ShowProgressAction, but the caller must supply the loading state.
 */
class ReloadWorkoutAction(
    private val viewModel: WorkoutViewModel,
    private val loadingState: MutableState<Boolean>
): Function0<Unit> {
    override operator fun invoke() {
        viewModel.loadWorkout()
        loadingState.value = true
    }
}
