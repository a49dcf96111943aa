/*
 * On invoke, publishes the save state first, then passes the workout id to onNameSelected.
 */
package app.workout.ui3

import app.workout.viewmodel.WorkoutViewModel

private class NameSelectionAction(
    private val viewModel: WorkoutViewModel,
    private val onNameSelected: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.publishSaveState()
        onNameSelected(viewModel.workoutId)
    }

}
