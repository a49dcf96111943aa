/*
 * Runs a once-per-second countdown on a java.util.Timer thread, writing the remaining time and
 * progress into TimeControlViewModel. It plays a sound on every tick except the first. invoke
 * resets or resumes the remaining seconds, cancels any previous timer and stores the new one in
 * the view model, so the stored timer is the one to cancel later. When the count passes zero, the
 * task plays a final sound and branches on timerType.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import app.picker.Time
import app.training.IntervalPhase
import app.workout.ui3.WorkoutTimerMode
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class StartCountDownTimer(
    private val viewModel: TimeControlViewModel
) {
    operator fun invoke() {
        val isFirstTick = AtomicBoolean(true)
        viewModel.apply {
            // A resume keeps remainingIntervalSeconds where it was left, and otherwise the
            // countdown restarts from initialIntervalSeconds.
            if (viewModel.resumeAfterPause) viewModel.resumeAfterPause = false
            else remainingIntervalSeconds = initialIntervalSeconds

            timer?.cancel()
            elapsedSeconds = 0
            chronoTime = Time()
            intervalType = IntervalPhase.DOWNCOUNT
            labelRes = timerType.labelRes
            // Ticks once per second
            Timer().apply {
                val countDownTickTask = CountDownTickTask(viewModel, isFirstTick)
                // A zero delay makes the first tick run at once, showing the full time.
                scheduleAtFixedRate(countDownTickTask, 0L, 1000L)
            }.also {
                timer = it
            }
        }
    }

    private class CountDownTickTask(
        private val viewModel: TimeControlViewModel,
        // True until the first tick has run; the first tick plays no sound
        private val isFirstTick: AtomicBoolean
    ) : TimerTask() {
        override fun run() {
            with(viewModel) {
                // The bound is inclusive. With 3 initial seconds, the ticks show 3, 2, 1 and 0
                // (percentage 1, 0.67, 0.33, 0), and the fifth tick lands in the else branch.
                if (remainingIntervalSeconds >= 0) {
                    currentTimeTimer =
                        secondsToTime(remainingIntervalSeconds)
                    percentage = remainingIntervalSeconds.toFloat() / initialIntervalSeconds.toFloat()
                    updateUiState()
                    if (isFirstTick.get()) isFirstTick.set(false)
                    else {
                        // Sounds are launched on viewModelScope because run executes on the
                        // Timer's background thread.
                        this@with.viewModelScope.launch {
                            playSound(false)
                        }
                    }
                    remainingIntervalSeconds--
                } else {
                    this@with.viewModelScope.launch {
                        playSound(true)
                    }
                    // When finished, EXECUTION hands over to startTimer, COUNTDOWN resets, and any
                    // other type cancels this task; the view model's timer may by then belong to
                    // another mode.
                    when (timerType) {
                        WorkoutTimerMode.TIMER -> {
                            startTimer()
                        }

                        WorkoutTimerMode.INTERVALS -> {
                            notifyReset()
                        }
                        else -> {
                            this@CountDownTickTask.cancel()
                        }
                    }
                }
            }
        }
    }

}
