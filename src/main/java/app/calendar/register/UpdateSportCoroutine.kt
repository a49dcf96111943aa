/*
 * Saves an edited sport log. On the IO dispatcher it copies the exercise's detail and sport ids,
 * the notes, and the series' date, duration and distance into one request for calendarRepository.
 * It then reports the outcome through saveSuccess.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegisterActivityInCalendarViewModel.updateSportCoroutine(
    exercise: Exercise,
    serie: BraroVia,
    observation: String
) {
    val result = withContext(Dispatchers.IO) {
        val activity = ParamsRegisterNewActivityOrSport(
            idExerciseDetail = exercise.idExerciseDetail,
            id_sport = exercise.idSport,
            notes = observation,
            date_performed = serie.datePerformed,
            time = serie.duration,
            distance = serie.distance
        )
        calendarRepository.updateRegisterActivityOrSport(activity)
    }
    // This runs after withContext returns, back on the caller's context. Any result other than
    // Result.Success posts false; loading and errorMessage are left untouched.
    saveSuccess.value = result is Result.Success<*>
}
