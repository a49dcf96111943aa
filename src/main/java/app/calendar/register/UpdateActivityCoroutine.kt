/*
 * Sends an edit of an activity record through the view model's calendar repository on the IO
 * dispatcher. It reports the outcome in saveSuccess instead of loading.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates an existing record; braroVia is required, so every value comes from it and no date
 * fallback applies.
 */
suspend fun updateActivityCoroutine(
    exercise: Exercise, braroVia: BraroVia,
    viewModel: CalendarRegisterViewModel, notes: String
) {
    val result = withContext(Dispatchers.IO) {
        // idExerciseDetail is sent together with id_activity, and neither register function sends
        // it.
        val idExerciseDetail = exercise.idExerciseDetail
        val id_activity = exercise.idActivity
        val time = braroVia.duration
        val distance = braroVia.distance
        val date_performed = braroVia.datePerformed

        val body = ParamsRegisterNewActivityOrSport(
            idExerciseDetail = idExerciseDetail,
            id_activity = id_activity,
            notes = notes,
            date_performed = date_performed,
            time = time,
            distance = distance
        )
        // This calls the update method with the same parameter type that registration uses.
        viewModel.calendarRepository.updateRegisterActivityOrSport(body)
    }
    // This is true only for Result.Success and is set on the caller's context after withContext
    // returns.
    viewModel.saveSuccess.value = result is Result.Success<*>
}
