/*
 * Starts or resumes the workout clock. It marks the clock started and unpaused and records the
 * mode and resume flag, then acts on the mode and the interval phase. Chronometer mode polls once
 * per second. Other mode and phase pairs call startTimer, notifyFinished or notifyReset, and
 * unmatched pairs set only the flags.
 */
package workout.viewmodels

import app.picker.Time
import app.training.IntervalPhase
import app.workout.ui3.WorkoutTimerMode
import java.util.Timer

internal class TimeControlStartCoroutine(
    private val timeControl: TimeControlViewModel,
    private val mode: WorkoutTimerMode,
    private val resume: Boolean,
) {
    operator fun invoke() {
        timeControl.isPaused.set(false)
        timeControl.isStarted.set(true)
        timeControl.timerType = mode
        timeControl.resumeAfterPause = resume

        if (mode == WorkoutTimerMode.CHRONOMETER) {
            if (resume) {
                // On resume the elapsed count steps back by one and resumeAfterPause is cleared
                // right away. A fresh start zeroes the count and the chrono time instead.
                timeControl.elapsedSeconds--
                timeControl.resumeAfterPause = false
            } else {
                timeControl.elapsedSeconds = 0
                timeControl.chronoTime = Time()
            }
            timeControl.remainingChronoSeconds = timeControl.initialChronoSeconds
            timeControl.timerCode = mode.code
            val timer = Timer()
            val task = PollingTask(timeControl)
            // The first tick runs at once (delay 0), then every 1000 ms.
            timer.scheduleAtFixedRate(task, 0, 1000)
            timeControl.timer = timer
        } else if (mode == WorkoutTimerMode.TIMER &&
            timeControl.intervalType == IntervalPhase.DOWNCOUNT
        ) {
            timeControl.notifyFinished()
        } else if (mode == WorkoutTimerMode.TIMER &&
            timeControl.intervalType == IntervalPhase.RESTTIME
        ) {
            timeControl.startTimer()
        } else if (mode == WorkoutTimerMode.INTERVALS &&
            timeControl.intervalType == IntervalPhase.DOWNCOUNT
        ) {
            timeControl.notifyFinished()
        } else if (mode == WorkoutTimerMode.INTERVALS &&
            timeControl.intervalType == IntervalPhase.RESTTIME
        ) {
            // In the interval rest phase, resuming restarts the timer, while a fresh start reports
            // it as finished.
            if (resume) {
                timeControl.startTimer()
            } else {
                timeControl.notifyFinished()
            }
        } else if (mode == WorkoutTimerMode.INTERVALS &&
            timeControl.intervalType == IntervalPhase.EXECUTE
        ) {
            timeControl.notifyReset()
        }
    }
}
