/*
 * Marks progress as loading, fetches the current weight on the IO dispatcher, then stores it or
 * flags failure before refreshing the UI state.
 */
package app.profile.progress

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestLastWeightData(private val viewModel: ProfileProgressViewModel) {
    suspend fun requestLastWeightData() {
        viewModel.progressState.value = viewModel.progressState.value.copy(loading = true)
        val result = withContext(Dispatchers.IO) {
            viewModel.currentWeightRepository.getCurrentWeight()
        }
        if (result is Result.Success) {
            viewModel.lastWeightData = result.data
        } else {
            // On any non-success result the previous lastWeightData is kept unchanged.
            viewModel.registrationFailed = true
        }
        viewModel.updateUiState()
    }
}
