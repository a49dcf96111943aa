package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The exercise's entry becomes the sport of id idSport (new element type 13, a sport); workout
 * header, day and week come from the exercise itself.
 */
suspend fun AddOrReplaceSportActivityViewModel.replaceSport(
    exercise: Exercise, idSport: Int
) {
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElement(
            exerciseToReplace = exercise,
            idExerciseReplace = idSport,
            idExerciseType = 0,
            numRm = 0,
            idWorkoutDetail = 13
        )
    }
    saveSuccess.value = result is Result.Success
}
