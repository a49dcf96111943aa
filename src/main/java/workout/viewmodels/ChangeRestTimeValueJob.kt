/*
 * Applies a picked rest duration to a time-control view model by setting both chrono counters to
 * its total seconds and storing it in the interval data, then refreshes the UI.
 */
package workout.viewmodels

import app.picker.TimeValue

internal class ChangeRestTimeValueJob(private val viewModel: TimeControlViewModel, private val timeAmount: TimeValue) {
    operator fun invoke() {
        viewModel.initialChronoSeconds = (timeAmount.hours * 3600) + (timeAmount.minutes * 60) + timeAmount.seconds
        viewModel.remainingChronoSeconds = (timeAmount.hours * 3600) + (timeAmount.minutes * 60) + timeAmount.seconds
        viewModel.intervalsData.restTime = timeAmount
        viewModel.updateUiState()
    }
}
