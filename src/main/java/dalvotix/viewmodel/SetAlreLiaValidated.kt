/*
 * Marks one item as validated through the repository on Dispatchers.Default and reports the
 * outcome through the details state.
 */
package dalvotix.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAlreLiaValidated(
	private val viewModel: DalvoTixDetailsViewModel,
	private val alreLiaId: Int
) {

	suspend operator fun invoke() {
		val resultValidated = withContext(Dispatchers.Default) {
			viewModel.virtualRepository.setValidatedAlreLia(alreLiaId)
		}
		when (resultValidated) {
			is Result.Success -> {
				// Success sets the flag false and validated true, leaving enabledButton at its
				// default of false.
				viewModel.uiStateFlow.value = Pair(false, DalvoTixDetailsViewModel.UiState(validated = true))
			}
			is Result.Failure -> {
				// Failure sets the flag and error to true; CloseErrorDialog replaces this with a
				// default state.
				viewModel.uiStateFlow.value = Pair(true, DalvoTixDetailsViewModel.UiState (error = true))
			}
		}
	}

}
