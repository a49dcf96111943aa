package workout.viewmodels

import app.workout.ui3.WorkoutTimerMode

/**
 * A rest-time skip starts the timer, a rest-series skip resets it, and other timer types ignore
 * the skip.
 */
internal fun skipCountDown(viewModel: TimeControlViewModel) {
    when (viewModel.timerType) {
        WorkoutTimerMode.TIMER -> {
            viewModel.startTimer()
        }

        WorkoutTimerMode.INTERVALS -> {
            viewModel.notifyReset()
        }

        else -> {}
    }
}
