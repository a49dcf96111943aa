/*
 * Adapts the edit-dialog request into a no-argument callback that launches it in the view model's
 * scope.
 */
package app.workout.program

import androidx.lifecycle.viewModelScope
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.showEditDialogCoroutine
import kotlinx.coroutines.launch

/**
 * Opens the edit dialog through showEditDialogCoroutine.
 */
class ShowEditDialogAction(private val viewModel: DetailEventViewModel) : () -> Unit {
    override fun invoke() {
        // Each tap starts its own coroutine; nothing stops a second launch.
        viewModel.viewModelScope.launch { viewModel.showEditDialogCoroutine() }
    }
}
