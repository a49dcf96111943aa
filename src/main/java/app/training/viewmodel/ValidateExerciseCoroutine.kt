/*
 * Validates an exercise through the repository on the IO dispatcher. On success it rebuilds the
 * session exercise list from the returned session and publishes the matching exercise. A failed
 * result, or an exception while rebuilding, publishes null.
 */
package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Valida el ej. de la sesión.
 *
 * @param exercise [Exercise]
 */
fun RoutineSessionViewModel.requestValidateExercise(exercise: Exercise) = viewModelScope.launch {
    val response = withContext(Dispatchers.IO) {
        trainingRepository.validateExercise(exercise)
    }
    try {
        if (response is Result.Success) {
            allExercises.clear()
            routineSession = response.data
            collectSessionExercises()
            // Matched by idExerciseDetail, giving null when the returned session no longer holds
            // that exercise.
            exerciseDetail.value = allExercises.find {
                it.idExerciseDetail == exercise.idExerciseDetail
            }
        } else exerciseDetail.value = null
    } catch (e: Exception) {
        exerciseDetail.value = null
    }
}
