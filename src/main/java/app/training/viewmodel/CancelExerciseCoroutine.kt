package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cancela el ej. de la sesión y, si se cancela,
 * vuelve a cargar la sesión de la semana y día indicados.
 *
 * @param idWorkoutHeader [Int]
 * @param idPartWorkout [Int]
 * @param idExerciseDetail [Long]
 * @param numberWeek [Int]
 * @param numberDay [Int]
 */
fun RoutineSessionViewModel.requestCancelExercise(
    idWorkoutHeader: Int,
    idPartWorkout: Int,
    idExerciseDetail: Long,
    numberWeek: Int,
    numberDay: Int
) = viewModelScope.launch {

    // The cancel call runs on the IO dispatcher; the result is read back on the launching scope's
    // dispatcher, where the LiveData values are set.
    val result = withContext(Dispatchers.IO) {
        trainingRepository.cancelExercise(idWorkoutHeader, idPartWorkout, idExerciseDetail)
    }

    // The session is reloaded only after a successful cancel; any failure publishes null instead.
    if (result is Result.Success) {
        val workoutSession = withContext(Dispatchers.IO) {
            trainingRepository.getWorkoutSession(numberWeek, numberDay)
        }

        if (workoutSession is Result.Success) {
            // The list is cleared before collecting so the rebuilt session does not append to
            // stale entries.
            allExercises.clear()
            routineSession = workoutSession.data
            collectSessionExercises()

            // Null is published when the cancelled exercise is absent from the reloaded session.
            exerciseDetail.value = allExercises.find {
                it.idExerciseDetail.toLong() == idExerciseDetail
            }
        } else
            exerciseDetail.value = null

    } else
        exerciseDetail.value = null
}
