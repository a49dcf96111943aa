/*
 * Adapts the view model's changeName into a plain (String) -> Unit callback.
 */
package app.workout.edit

import workout.editor.WorkoutEditViewModelBase

class NameChangeAdapter(
    private val viewModel: WorkoutEditViewModelBase,
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.changeName(name)
    }
}
