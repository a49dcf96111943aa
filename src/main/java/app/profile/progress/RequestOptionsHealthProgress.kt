package app.profile.progress

class RequestOptionsHealthProgress(private val viewModel: ProfileProgressViewModel) {
    fun requestOptionsHealthProgress() {
        // Only shows the progress indicator and refreshes the UI; no data is requested here.
        viewModel.progressState.value =
            ProfileProgressViewModel.ProgressState(showProgress = true, maxTime = 30)
        viewModel.updateUiState()
    }
}
