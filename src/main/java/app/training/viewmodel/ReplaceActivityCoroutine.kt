package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * serieValueDistance is the new activity's id, the element that takes the exercise's place; workout
 * header and day come from the exercise itself, and 0 as the new element's kind marks an activity.
 */
suspend fun AddOrReplaceSportActivityViewModel.replaceActivity(
    exercise: Exercise, serieValueDistance: Int
) {
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElement(
            exerciseToReplace = exercise,
            idExerciseReplace = serieValueDistance,
            idExerciseType = exercise.idWorkoutHeader,
            numRm = exercise.numberDay,
            idWorkoutDetail = 0
        )
    }
    saveSuccess.value = result is Result.Success
}
