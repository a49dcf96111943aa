/*
 * Passes position, exerciseId and workoutId to trainingRepository.cancelExercise in that order and
 * returns its result unchanged.
 */
package app.training.viewmodel

class RequestCancelExerciseResultCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val exerciseId: Int,
    private val workoutId: Long
) {
    suspend operator fun invoke() =
        viewModel.trainingRepository.cancelExercise(position, exerciseId, workoutId)
}
