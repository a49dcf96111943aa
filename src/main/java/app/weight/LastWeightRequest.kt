/*
 * Loads the current weight on an IO thread and publishes it as the view model's UI state once back
 * on the main scope.
 */
package app.weight

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LastWeightViewModel.requestLastWeightData() {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { currentWeightRepository.getCurrentWeight() }
        if (result is Result.Success) {
            weightState.value = LastWeightUiState(
                currentWeightData = result.data
            )
        } else if (result is Result.Failure) {
            // A failure clears any earlier data, and a result of neither kind leaves the state
            // unchanged.
            weightState.value = LastWeightUiState()
        }
    }
}
