/*
 * Builds workout data from the view model's current name, description, image, favorite flag and
 * items, then saves it through the repository. After saving, it reloads the workout and takes its
 * details as the new items.
 */
package app.workout.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutViewModel.updateWorkout(): Result<*> {
    val workout = WorkoutUiData(
        workoutData.name,
        workoutData.description,
        workoutData.urlImage,
        isFavorite = workoutData.isFavorite,
        details = ArrayList(workoutItems)
    ).toWorkoutData()

    val updateResult = workoutRepository.setUpdateWorkout(
        workoutId = workoutId,
        workoutData = workout
    )

    val loadResult =  withContext(Dispatchers.IO){
        loadWorkoutInfo()
    }

    // A failed reload leaves workoutItems unchanged. The caller only receives the save result,
    // never the reload outcome.
    when (loadResult) {
        is Result.Success -> {
            setWorkoutItems(loadResult.data.details)
        }
        else -> {

        }
    }
    return updateResult
}
