/*
 * Replaces a time-control view model's interval data, then resets its chrono counters from the
 * rest time and its rest counters from the execute time, and refreshes the UI.
 */
package workout.viewmodels

import app.training.TimeControlData

internal class ChangeIntervalsDataJob(private val viewModel: TimeControlViewModel, private val intervals: TimeControlData) {
    operator fun invoke() {
        viewModel.intervalsData = intervals
        // Total seconds: for example, 1 h 2 min 5 s gives 3725, and initial and remaining start
        // equal.
        viewModel.initialChronoSeconds = viewModel.intervalsData.restTime.let { (it.hours * 3600) + (it.minutes * 60) + it.seconds }
        viewModel.remainingChronoSeconds = viewModel.intervalsData.restTime.let { (it.hours * 3600) + (it.minutes * 60) + it.seconds }
        viewModel.initialRestSeconds = viewModel.intervalsData.executeTime.let { (it.hours * 3600) + (it.minutes * 60) + it.seconds }
        viewModel.remainingRestSeconds = viewModel.intervalsData.executeTime.let { (it.hours * 3600) + (it.minutes * 60) + it.seconds }
        viewModel.updateUiState()
    }
}
