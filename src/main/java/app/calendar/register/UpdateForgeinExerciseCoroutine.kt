/*
 * Sends an edit of an exercise record through the view model's calendar repository update call.
 * The request carries id_exercise where the activity edit carries id_activity.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateForgeinExerciseCoroutine(
    exercise: Exercise, braroVia: BraroVia,
    viewModel: CalendarRegisterViewModel, notes: String
) {
    val result = withContext(Dispatchers.IO) {
        val idExerciseDetail = exercise.idExerciseDetail
        val id_exercise = exercise.idExercise
        val time = braroVia.duration
        val distance = braroVia.distance
        // Every value comes from the non-null braroVia, so neither date fallback applies here.
        val date_performed = braroVia.datePerformed

        val body = ParamsRegisterNewActivityOrSport(
            idExerciseDetail = idExerciseDetail,
            id_exercise = id_exercise,
            notes = notes,
            date_performed = date_performed,
            time = time,
            distance = distance
        )
        viewModel.calendarRepository.updateRegisterActivityOrSport(body)
    }
    // This is assigned after the IO block returns and is true only when the repository gave
    // Result.Success.
    viewModel.saveSuccess.value = result is Result.Success<*>
}
