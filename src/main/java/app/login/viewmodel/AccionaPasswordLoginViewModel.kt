/*
 * Holds the password-login screen state in a MutableStateFlow that starts from a default
 * AccionaLoginState, and exposes that same flow read-only as uiStateFlow.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccionaPasswordLoginViewModel(
    val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Exposed as mutable so requestLogin can write error states directly; observers
     * should read uiStateFlow.
     */
    val uiState: MutableStateFlow<AccionaLoginState> =
        MutableStateFlow(AccionaLoginState())
    /**
     * asStateFlow wraps uiState and does not copy it, so every value written to uiState is seen
     * here.
     */
    val uiStateFlow: StateFlow<AccionaLoginState> = uiState.asStateFlow()
}
