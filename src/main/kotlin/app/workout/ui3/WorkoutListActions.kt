/*
 * Two small callable objects that the workout list can pass as plain lambdas. Both act on state
 * held elsewhere (the MutableState of the picked action and the view model's validationState) and
 * keep nothing of their own.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.viewmodel.WorkoutViewModel
import workout.viewmodels.ActionsInWorkout

/**
 * The player's back arrow: with a multi-item action picked it only drops the action; otherwise it
 * leaves the screen ([onBackPressed] with false: not a close asked by the state).
 */
internal class WorkoutBackAction(
    private val actionsInWorkout: MutableState<ActionsInWorkout?>,
    private val onBackPressed: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // While an action is picked, leaving takes two presses, because the first press only
        // clears the action.
        if (actionsInWorkout.value != null) actionsInWorkout.value = null else onBackPressed(false)
    }
}

/** The list's compact switch: keeps the player's edit (compact) mode in its state. */
internal class CompactModeAction(private val viewModel: WorkoutViewModel) : (Boolean) -> Unit {
    override fun invoke(compact: Boolean) {
        // copy keeps every other field of the current StateWorkoutUI, and collectors of the
        // StateFlow get the new value.
        viewModel.validationState.value = viewModel.validationState.value.copy(isEditMode = compact)
    }
}
