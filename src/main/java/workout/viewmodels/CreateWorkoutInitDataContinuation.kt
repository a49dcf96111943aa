package workout.viewmodels

import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CreateNewWorkoutViewModel.initData() {
    // Cache read and JSON parsing run on the IO dispatcher; a missing cache yields null.
    val workoutCache = withContext(Dispatchers.IO) {
        workoutSaveableManager.getWorkoutDataCache()?.let{
            Gson().fromJson(it, WorkoutDataDto::class.java)
        }?.toWorkoutUiData()
    }
    workoutCache?.let {
        name = it.name
        workoutItems = it.details
        // A restored cache marks the session active but leaves name and items out of the new
        // state.
        state.value = UiState(
            currentSessionActive = true
        )
    } ?: run {
        // With no cache, a fresh name is built and published with the current items.
        name = buildWorkoutName()
        state.value = UiState(
            name = name,
            workoutItems = workoutItems
        )
    }
}
