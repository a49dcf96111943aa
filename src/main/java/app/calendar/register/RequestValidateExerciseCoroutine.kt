/*
 * Sends an exercise to the training repository for validation and publishes the outcome through
 * validatedExercise; a null exercise does nothing. On success, the first session's warm-up, main
 * and calm-down parts are joined in that order and searched for the first exercise with the same
 * idExerciseDetail. No session, no match, a failed result or an exception while reading the
 * response all publish null.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CalendarExerciseDetailsViewModel.requestValidateExercise(exercise: Exercise?) {
    exercise?.let { exerciseToValidate ->
        CoroutineScope(Dispatchers.Main).launch {
            val exerciseResponse = withContext(Dispatchers.IO) {
                trainingRepository.validateExercise(exerciseToValidate)
            }
            try {
                if (exerciseResponse is Result.Success) {
                    val exerciseAux = ArrayList<Exercise>()
                    val sessionVM = exerciseResponse.data
                    if (sessionVM.sessions.isNotEmpty()) {
                        with(sessionVM.sessions[0]) {
                            exerciseAux.addAll(warmUpPart)
                            exerciseAux.addAll(mainPart)
                            exerciseAux.addAll(calmDownPart)
                        }
                    }
                    // Filtramos para seleccionar por id del ejercicio validado.
                    val exercise1 = exerciseAux.find { it.idExerciseDetail == exerciseToValidate.idExerciseDetail }
                    validatedExercise.value = exercise1
                } else {
                    validatedExercise.value = null
                }
            } catch (e: Exception) {
                validatedExercise.value = null
            }
        }
    }
}
