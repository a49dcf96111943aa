/*
 * Shows loading, then saves the workout on the Default dispatcher and tells the view model when
 * the save succeeds. It calls onComplete whether or not the result is a success.
 */
package app.workout.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateWorkoutOnBackPressed(viewModel: WorkoutViewModel, onComplete: () -> Unit) {
    viewModel.validationState.value = StateWorkoutUI(loading = true)
    val result = withContext(Dispatchers.Default) {
        viewModel.updateWorkout()
    }
    if (result is Result.Success) {
        viewModel.onWorkoutSaved()
    }
    onComplete()
}
