/*
 * Restores a saved create-workout draft from preferences into CreateNewWorkoutViewModel, or starts
 * a fresh draft with a generated name, then publishes the matching state.
 */
package workout.viewmodels

import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.initData() {
    // The cached JSON is read and parsed on the IO dispatcher; a missing key yields null, which
    // chooses the fresh-draft branch.
    val workoutCache = withContext(Dispatchers.IO) {
        workoutSaveableManager.workoutPreferences.preferences.getString(workoutSaveableManager.workoutPreferences.createWorkoutDataKey, null)?.let{
            Gson().fromJson(it, WorkoutDataDto::class.java)
        }?.toWorkoutUiData()
    }
    workoutCache?.let {
        name = it.name
        workoutItems = it.details
        // This state only marks an active session, while the restored name and items stay in the
        // view model fields.
        mutableState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
            currentSessionActive = true
        )
    } ?: run {
        name = buildWorkoutName()
        mutableState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
            name = name,
            workoutItems = workoutItems
        )
    }
}
