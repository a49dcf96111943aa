/*
 * Runs the repository's exercise validation on the IO dispatcher, then posts true to exerciseValid
 * only for a Success result and false for any other.
 */
package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutDetailsViewModel.requestValidateExercise(exercise: Exercise) {
    val success = withContext(Dispatchers.IO) {
        trainingRepository.validateExercise(exercise)
    }
    exerciseValid.setValue(success is Result.Success)
}
