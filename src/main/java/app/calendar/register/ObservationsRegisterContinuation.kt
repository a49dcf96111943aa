/*
 * Fetches the observations for the exercise's idExerciseDetail on the Default dispatcher, then
 * hands the outcome to errorMessage.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegisterActivityInCalendarViewModel.getObservationsInCalendarRegister(exercise: Exercise) {
    val response = withContext(Dispatchers.Default) {
        calendarRepository.getObservationsInCalendarRegister(
            idExerciseDetail = exercise.idExerciseDetail
        )
    }
    when (response) {
        is Result.Success -> {
            // A successful response posts its data; any other result posts null.
            errorMessage.postValue(response.data)
        }

        else -> {
            errorMessage.postValue(null)
        }
    }
}
