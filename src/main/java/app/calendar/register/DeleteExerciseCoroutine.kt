/*
 * Deletes an exercise by building a DeleteExercise request from the exercise's own identifiers and
 * sending it under its workout header on the IO dispatcher. The same exercise is then published to
 * exerciseState on success, or null on failure.
 */
package app.calendar.register

import apiresult.Result
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteExerciseCoroutine(
    viewModel: CalendarExerciseDetailsViewModel,
    exercise: Exercise,
) {
    val deleteExerciseResult = withContext(Dispatchers.IO) {
        val deleteExerciseDto = DeleteExercise(
            idExerciseDetail = exercise.idExerciseDetail.toLong(),
            idWorkoutHeader = exercise.idWorkoutHeader,
            idPartWorkout = exercise.idPartWorkout,
            numberWeek = exercise.numberWeek,
            numberDay = exercise.numberDay
        )
        viewModel.trainingRepository.deleteExercise(
            exercise.idWorkoutHeader,
            deleteExerciseDto
        )
    }

    if (deleteExerciseResult is Result.Success) {
        viewModel.exerciseState.value = exercise
    } else {
        viewModel.exerciseState.value = null
    }
}
