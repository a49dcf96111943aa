package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * serieValueTime goes in the same positional slot that replaceActivity uses for distance.
 */
suspend fun AddOrReplaceSportActivityViewModel.replaceSport(
    exercise: Exercise, serieValueTime: Int
) {
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElement(
            exercise = exercise,
            serieValueTime,
            idWorkoutHeader = exercise.idWorkoutHeader,
            numberDay = exercise.numberDay,
            numberWeek = exercise.numberWeek
        )
    }
    saveSuccess.value = result is Result.Success
}
