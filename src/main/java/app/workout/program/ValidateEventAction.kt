/*
 * Exposes event validation as a no-argument callback that runs validateEventCoroutine in the view
 * model's scope.
 */
package app.workout.program

import androidx.lifecycle.viewModelScope
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.validateEventCoroutine
import kotlinx.coroutines.launch

/**
 * Used as the bottom bar's validate action; the validation outcome reaches the screen through the
 * uiEvent flags.
 */
class ValidateEventAction(private val viewModel: DetailEventViewModel) : () -> Unit {
    override fun invoke() {
        // The callback returns before validation finishes; nothing is returned to the caller.
        viewModel.viewModelScope.launch { viewModel.validateEventCoroutine() }
    }
}
