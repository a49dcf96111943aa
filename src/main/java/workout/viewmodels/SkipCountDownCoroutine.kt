package workout.viewmodels

/**
 * A rest-time skip starts the timer, a rest-series skip resets it, and other timer types ignore
 * the skip.
 */
internal fun skipCountDown(viewModel: TimeControlViewModel) {
    when (viewModel.timerType) {
        TimeControlViewModel.Companion.TimerType.REST_TIME -> {
            viewModel.startTimer()
        }

        TimeControlViewModel.Companion.TimerType.REST_SERIE -> {
            viewModel.notifyReset()
        }

        else -> {}
    }
}
