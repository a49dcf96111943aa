package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Elimina el ej. de la sesión
 * según los datos del ejercicio que recibe.
 *
 * @param exercise [Exercise]
 */
fun RoutineSessionViewModel.requestDeleteExercise(exercise: Exercise) = viewModelScope.launch {
    // The DeleteExercise payload is built inside the IO block from the exercise's own fields, so
    // the caller passes only the exercise.
    val result = withContext(Dispatchers.IO) {
        with(exercise) {
            val deleteExercise = DeleteExercise(
                idExerciseDetail = idExerciseDetail.toLong(),
                idWorkoutHeader = idWorkoutHeader,
                idPartWorkout = idPartWorkout,
                numberWeek = numberWeek,
                numberDay = numberDay
            )
            trainingRepository.deleteExercise(idWorkoutHeader, deleteExercise)
        }
    }

    if (result is Result.Success) {
        // The delete response carries the updated session, so no second fetch is needed, unlike
        // cancel and validate. The list is cleared first so the new session replaces it.
        allExercises.clear()
        routineSession = result.data
        collectSessionExercises()
        // The deleted exercise itself is published on success; null signals failure.
        exerciseAction.value = exercise
    } else exerciseAction.value = null
}
