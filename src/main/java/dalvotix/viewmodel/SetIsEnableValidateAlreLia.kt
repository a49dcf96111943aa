/*
 * Waits one second, then publishes the enabled flag with a UiState that carries only the validated
 * value.
 */
package dalvotix.viewmodel

import kotlinx.coroutines.delay

class SetIsEnableValidateAlreLia(
	private val viewModel: DalvoTixDetailsViewModel,
	private val enabled: Boolean,
	private val validated: Boolean
) {

	suspend operator fun invoke() {
		delay(1000)
		viewModel.uiStateFlow.value = Pair(enabled, DalvoTixDetailsViewModel.UiState(validated = validated))
	}

}
