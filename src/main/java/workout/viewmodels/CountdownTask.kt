/*
 * Runs one countdown step per timer tick on a TimeControlViewModel, publishing time and progress
 * while seconds remain and otherwise either signalling the next round or resetting.
 */
package workout.viewmodels

import app.workout.ui3.WorkoutTimerMode
import java.util.TimerTask

class CountdownTask(val viewModel: TimeControlViewModel) : TimerTask() {
    override fun run() {
        if (viewModel.remainingChronoSeconds >= 0) {
            // Cuenta regresiva
            val remaining = viewModel.remainingChronoSeconds
            viewModel.elapsedSeconds = remaining
            viewModel.currentTimeTimer = secondsToTime(remaining)
            // This is the fraction of time left, e.g. 30 remaining of 60 initial gives 0.5. The
            // decrement comes after the UI update, so 0 is still shown before the next branch
            // runs.
            viewModel.percentage = viewModel.remainingChronoSeconds.toFloat() / viewModel.initialChronoSeconds
            viewModel.updateUiState()
            viewModel.remainingChronoSeconds--
        } else if (viewModel.tickCount.get() < viewModel.intervalsData.repetitions &&
                   viewModel.timerType != WorkoutTimerMode.TIMER) {
            // Aún quedan rondas
            viewModel.notifyReset()
        } else {
            viewModel.reset()
        }
    }
}
