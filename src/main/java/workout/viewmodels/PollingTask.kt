package workout.viewmodels

import java.util.TimerTask
import utils.UrlBuilder

class PollingTask(
    val viewModel: TimeControlViewModel,
) : TimerTask() {
    override fun run() {
        // The time is formatted before the increment, so the first run shows zero seconds.
        viewModel.chronoTime =
            UrlBuilder.formatChronoTime(
                elapsedTimeInSeconds = viewModel.elapsedSeconds
            )
        viewModel.updateUiState()
        viewModel.elapsedSeconds++
    }
}
