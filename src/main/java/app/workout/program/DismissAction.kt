package app.workout.program

import androidx.lifecycle.viewModelScope
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.showEditDialogCoroutine
import kotlinx.coroutines.launch

/**
 * Despite the name, this opens the edit dialog through ShowEditDialogCoroutine; it does not close
 * anything.
 */
class DismissAction(private val viewModel: DetailEventViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.showEditDialogCoroutine() }
    }
}
