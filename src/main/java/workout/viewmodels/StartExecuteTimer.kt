/*
 * Runs the execute phase as a once-per-second countdown of remainingRestSeconds on a
 * java.util.Timer, in the same way as StartCountDownTimer but without sounds. After the count
 * passes zero, each further tick does one of two things. While tickCount is below
 * intervalsData.repetitions, it increments tickCount and calls startTimer. Otherwise it calls
 * reset.
 */
package workout.viewmodels

import app.picker.Time
import app.training.IntervalPhase
import app.workout.ui3.WorkoutTimerMode
import java.util.Timer
import java.util.TimerTask

class StartExecuteTimer(
    private val viewModel: TimeControlViewModel
) {
    operator fun invoke() {
        viewModel.apply {
            if (viewModel.resumeAfterPause) viewModel.resumeAfterPause = false
            else viewModel.remainingRestSeconds = viewModel.initialRestSeconds

            // Cancels the previously stored timer, so its task stops ticking before the new one
            // starts.
            timer?.cancel()
            chronoTime = Time()
            intervalType = IntervalPhase.EXECUTE
            viewModel.labelRes = viewModel.timerType.labelRes
            // Ticks once per second
            Timer().apply {
                scheduleAtFixedRate(ExecuteTickTask(viewModel), 0L, 1000L)
            }.also {
                viewModel.timer = it
            }
        }
    }

    private class ExecuteTickTask(
        private val viewModel: TimeControlViewModel
    ) : TimerTask() {

        override fun run() {
            with(viewModel) {
                if (remainingRestSeconds >= 0) {
                    currentTimeTimer =
                        secondsToTime(remainingRestSeconds)
                    // An initialRestSeconds of zero makes this 0/0, which gives NaN for floats.
                    percentage = remainingRestSeconds.toFloat() / initialRestSeconds.toFloat()
                    updateUiState()
                    remainingRestSeconds--
                } else if (this.tickCount.get() < this.intervalsData.repetitions) {
                    this.tickCount.getAndIncrement()
                    this.startTimer()
                } else this.reset()
            }
        }
    }
}
