/*
 * Stores the chosen timer mode's code on the view model, then refreshes its UI state.
 */
package workout.viewmodels

import app.workout.ui3.WorkoutTimerMode

class ChangeSelectedType(private val viewModel: TimeControlViewModel, private val type: WorkoutTimerMode) {
    fun run() {
        viewModel.timerCode = type.code
        viewModel.updateUiState()
    }
}
