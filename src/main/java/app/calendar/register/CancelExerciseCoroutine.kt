/*
 * Cancels one exercise through the training repository, then reloads the workout session for the
 * selected week and day, both on the IO dispatcher. The exercise is marked cancelled and published
 * to validatedExercise only when both calls succeed. Either failure publishes null instead.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cancelExerciseCoroutine(
    viewModel: CalendarExerciseDetailsViewModel,
    exercise: Exercise,
    workoutHeader: Int,
    workoutId: Int,
    weekSelected: Int,
    daySelected: Int,
) {
    // withContext suspends until the call returns and then resumes in the caller's context, so the
    // value assignments below run there and not on the IO pool.
    val cancelExerciseResult = withContext(Dispatchers.IO) {
        viewModel.trainingRepository.cancelExercise(
            workoutHeader,
            workoutId,
            exercise.idExerciseDetail.toLong()
        )
    }

    if (cancelExerciseResult is Result.Success) {
        val getWorkoutsSessionResult = withContext(Dispatchers.IO) {
            viewModel.trainingRepository.getWorkoutSession(
                weekSelected,
                daySelected
            )
        }
        // Only the success of this reload decides the outcome; its payload is not read here.
        if (getWorkoutsSessionResult is Result.Success) {
            // Clearing dateValidation and setting isCompleted to false removes any earlier
            // validation before the exercise is republished as cancelled.
            exercise.dateValidation = null
            // Cancellation time is stored in UTC
            val calendar = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            exercise.dateCancelation = calendar.format(Date())
            exercise.isCompleted = false
            viewModel.validatedExercise.value = exercise
        } else {
            viewModel.validatedExercise.value = null
        }
    } else {
        viewModel.validatedExercise.value = null
    }
}
