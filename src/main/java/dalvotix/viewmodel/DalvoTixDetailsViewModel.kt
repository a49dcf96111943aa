/*
 * Holds the details screen state as one flow of a Boolean flag and a UiState. Each public action
 * launches a coroutine in viewModelScope that hands this view model to a command class. Every
 * command replaces the whole pair, so whichever command writes last sets the state.
 */
package dalvotix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DalvoTixDetailsViewModel(
	val virtualRepository: VirtualRepository,
	val settingsRepository: SettingsRepository
): ViewModel() {

	/**
	 * Internal so the command classes in this package can write it; it starts as false with an
	 * all-default UiState.
	 */
	internal val uiStateFlow = MutableStateFlow<Pair<Boolean, UiState>>(Pair(false, UiState()))
	val uiState: StateFlow<Pair<Boolean, UiState>> = uiStateFlow

	data class UiState (
		val error: Boolean = false,
		val enabledButton: Boolean = false,
		val validated: Boolean = false
	) {
		val isValidated get() = validated
	}

	fun setEnableValidateAlreLia(isEnabledValidate: Boolean, hasVideoBeenValidated: Boolean) {
		// The first argument becomes the pair's flag, applied only after a one-second delay.
		viewModelScope.launch { SetIsEnableValidateAlreLia(this@DalvoTixDetailsViewModel, isEnabledValidate, hasVideoBeenValidated)() }
	}

	fun setAlreLiaValidated(alreLiaId: Int) {
		viewModelScope.launch { SetAlreLiaValidated(this@DalvoTixDetailsViewModel, alreLiaId)() }
	}

	fun closeError() {
		viewModelScope.launch { CloseErrorDialog(this@DalvoTixDetailsViewModel)() }
	}


}
