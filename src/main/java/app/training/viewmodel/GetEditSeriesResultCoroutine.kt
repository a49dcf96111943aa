/*
 * Asks editSeriesRepository for the serie at position in workoutId and returns its result as is.
 */
package app.training.viewmodel

class GetEditSeriesResultCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val workoutId: Long
) {
    suspend operator fun invoke() =
        viewModel.editSeriesRepository.getEditSeries(position, workoutId)
}
