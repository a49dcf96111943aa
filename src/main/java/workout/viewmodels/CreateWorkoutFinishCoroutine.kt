package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.finishWorkout(callback: (routineId: String?) -> Unit) {
    // Shows loading while pending exercises are completed and the workout is saved.
    mutableState.value = CreateNewWorkoutViewModel.UiState(loading = true)

    val result = withContext(Dispatchers.IO) {
        workoutRepository.finishWorkoutInCreateWorkout(workoutName, workoutListHelper.completePendingExercises(workoutItems))
    }

    // State is refreshed before the callback on success and failure alike; callback gets the
    // routine id, or null on any failure.
    updateState()
    when (result) {
        is Result.Success -> callback(result.data)
        else -> callback(null)
    }
}
