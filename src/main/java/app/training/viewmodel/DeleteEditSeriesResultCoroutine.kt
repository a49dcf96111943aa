/*
 * Forwards a delete request for one serie to the view model's editSeriesRepository and returns its
 * result without inspecting it.
 */
package app.training.viewmodel

import com.zalnerix.common.entities.api.training.series.BraroVia

class DeleteEditSeriesResultCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val workoutId: Long,
    private val braroVia: BraroVia
) {
    suspend operator fun invoke() =
        viewModel.editSeriesRepository.deleteEditSeries(position, workoutId, braroVia)
}
