package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * serieValueDistance is passed by position as the second argument of replaceElement; workout
 * header, day and week come from the exercise itself.
 */
suspend fun AddOrReplaceSportActivityViewModel.replaceActivity(
    exercise: Exercise, serieValueDistance: Int
) {
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElement(
            exercise = exercise,
            serieValueDistance,
            idWorkoutHeader = exercise.idWorkoutHeader,
            numberDay = exercise.numberDay,
            numberWeek = exercise.numberWeek
        )
    }
    saveSuccess.value = result is Result.Success
}
