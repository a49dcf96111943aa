/*
 * Marks the progress state as loading and has the view model rebuild its UI state; no data is
 * fetched here.
 */
package app.profile.progress

class RequestOptionsHealthProgress(private val viewModel: ProfileProgressViewModel) {
    fun requestOptionsHealthProgress() {
        viewModel.progressState.value = viewModel.progressState.value.copy(loading = true)
        viewModel.updateUiState()
    }
}
