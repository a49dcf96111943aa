/*
 * Finishes a new workout by showing a loading state, then saving it on the IO dispatcher with
 * pending exercises completed. It then refreshes the state and passes the routine id to the
 * callback, or null if the result is anything but success.
 */
package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.finishWorkout(callback: (routineId: String?) -> Unit) {
    mutableState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(name = name, workoutItems = workoutItems, loading = true)

    val result = withContext(Dispatchers.IO) {
        workoutRepository.finishWorkoutInCreateWorkout(name, workout.list2.completePendingExercises(workoutItems))
    }

    updateState()
    when (result) {
        is Result.Success -> callback(result.data)
        else -> callback(null)
    }
}
