package app.training.viewmodel

import com.zalnerix.common.entities.api.training.series.BraroVia

/**
 * Passes position, workoutId and braroVia to the repository unchanged and in that order.
 */
class AddEditSeriesResultCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val workoutId: Long,
    private val braroVia: BraroVia
) {
    suspend operator fun invoke() =
        viewModel.editSeriesRepository.addEditSeries(position, workoutId, braroVia)
}
