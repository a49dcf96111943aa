/*
 * Clears the details error state by publishing a default UiState paired with true.
 */
package dalvotix.viewmodel

class CloseErrorDialog(
        private val viewModel: DalvoTixDetailsViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiStateFlow.value = Pair(true, DalvoTixDetailsViewModel.UiState())
    }

}
