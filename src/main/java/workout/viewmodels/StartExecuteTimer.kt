package workout.viewmodels

import app.picker.Time
import app.training.IntervalPhase
import java.util.TimerTask

class StartExecuteTimer(
    private val viewModel: TimeControlViewModel
) {
    operator fun invoke() {
        viewModel.apply {
            // As with the countdown, a resume keeps remainingRestSeconds and only clears the flag.
            if (viewModel.resumeAfterPause) viewModel.resumeAfterPause = false
            else viewModel.remainingRestSeconds = viewModel.initialRestSeconds

            timer?.cancel()
            chronoTime = Time()
            intervalType = IntervalPhase.EXECUTE
            viewModel.labelRes = viewModel.timerType.labelRes
            // Ticks once per second
            androidx.fragment.app.t0_2.K0().apply {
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
                // Counts down through zero inclusive, then decides between the next interval and
                // reset.
                if (remainingRestSeconds >= 0) {
                    currentTimeTimer =
                        remainingRestSeconds.formatTime()
                    percentage = remainingRestSeconds.toFloat() / initialRestSeconds.toFloat()
                    updateUiState()
                    remainingRestSeconds--
                } else if (this.tickCount.get() < this.intervalsData.count) {
                    this.tickCount.getAndIncrement()
                    this.startTimer()
                } else this.reset()
            }
        }
    }
}
