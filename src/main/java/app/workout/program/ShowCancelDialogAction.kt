/*
 * Turns a suspend view-model request into a plain no-argument click callback.
 */
package app.workout.program

import androidx.lifecycle.viewModelScope
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.showCancelDialogCoroutine
import kotlinx.coroutines.launch

/**
 * Used as the bottom bar's primary (cancel) action; it opens the cancellation-reason dialog
 * through the view model.
 */
class ShowCancelDialogAction(private val viewModel: DetailEventViewModel) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the coroutine is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch { viewModel.showCancelDialogCoroutine() }
    }
}
