/*
 * Pauses the time control by first setting the shared paused flag. Then, for the matching timer
 * mode and interval phase, it cancels the running timer, adds one second to a remaining-time
 * counter where the mode counts down, and refreshes the UI state.
 */
package workout.viewmodels

import app.training.IntervalPhase
import app.workout.ui3.WorkoutTimerMode

class Pause(private val viewModel: TimeControlViewModel) {
    fun run() {
        viewModel.isPaused.set(true)
        // When no branch matches, such as TIMER during EXECUTE, only the paused flag changes: the
        // timer is not cancelled and the UI is not refreshed.
        when {
            (viewModel.timerType == WorkoutTimerMode.CHRONOMETER) -> {
                viewModel.timer?.cancel()
                viewModel.updateUiState()
            }

            (viewModel.timerType == WorkoutTimerMode.TIMER && viewModel.intervalType == IntervalPhase.DOWNCOUNT) -> {
                viewModel.timer?.cancel()
                // Adds back one second, so 10 seconds left when pausing becomes 11.
                viewModel.remainingIntervalSeconds += 1
                viewModel.updateUiState()
            }

            (viewModel.timerType == WorkoutTimerMode.TIMER && viewModel.intervalType == IntervalPhase.RESTTIME) -> {
                viewModel.timer?.cancel()
                // During rest time, the chrono counter gets the extra second, not the interval
                // counter.
                viewModel.remainingChronoSeconds += 1
                viewModel.updateUiState()
            }

            (viewModel.timerType == WorkoutTimerMode.INTERVALS && viewModel.intervalType == IntervalPhase.DOWNCOUNT) -> {
                viewModel.timer?.cancel()
                viewModel.remainingIntervalSeconds += 1
                viewModel.updateUiState()
            }

            (viewModel.timerType == WorkoutTimerMode.INTERVALS && viewModel.intervalType == IntervalPhase.RESTTIME) -> {
                viewModel.timer?.cancel()
                viewModel.remainingChronoSeconds += 1
                viewModel.updateUiState()
            }

            (viewModel.timerType == WorkoutTimerMode.INTERVALS && viewModel.intervalType == IntervalPhase.EXECUTE) -> {
                viewModel.timer?.cancel()
                // During EXECUTE, the rest counter gets the extra second.
                viewModel.remainingRestSeconds += 1
                viewModel.updateUiState()
            }
        }
    }
}
