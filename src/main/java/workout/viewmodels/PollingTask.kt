/*
 * Each timer tick shows elapsedSeconds as chronoTime, refreshes the UI and then counts one more
 * second.
 */
package workout.viewmodels

import java.util.TimerTask

class PollingTask(
    val viewModel: TimeControlViewModel,
) : TimerTask() {
    override fun run() {
        viewModel.chronoTime =
            secondsToTime(viewModel.elapsedSeconds)
        viewModel.updateUiState()
        viewModel.elapsedSeconds++
    }
}
