/*
 * Drives a TOTP code entry form. validateAndSaveCodeTOTP asks the 2FA repository to validate and
 * save the code off the main thread, then publishes a loading, error or success flag through a
 * read-only state flow. On success the settings are refreshed before the confirmation dialog flag
 * is set, and closeDialog returns the state to its defaults.
 */
package app.brivira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.zenberia.Authentication2FARepository
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthCodeFormViewModel(
    val settingsRepository: SettingsRepository,
    private val torviRenRepository: Authentication2FARepository
) : ViewModel() {

    data class AuthCodeUiState(
        val loading: Boolean = false,
        val showValidateDialog: Boolean = false,
        val responseError: Boolean = false,
        val responseErrorCode: Boolean = false,
        val responseErrorMessage: Boolean = false
    )

    private val uiState = MutableStateFlow(AuthCodeUiState())
    val state = uiState.asStateFlow()

    fun closeDialog() {
        viewModelScope.launch {
            uiState.value = AuthCodeUiState()
        }
    }

    fun validateAndSaveCodeTOTP(totpCode: String) {
        viewModelScope.launch {
            // Each assignment replaces the whole state with a fresh instance, so flags from an
            // earlier attempt, such as responseError, are cleared rather than merged.
            uiState.value = AuthCodeUiState(loading = true)
            when (val response = withContext(Dispatchers.IO) { torviRenRepository.validateAndSave(totpCode) }) {
                is Result.Failure -> uiState.value = AuthCodeUiState(responseError = true)
                is Result.Success -> {
                    // Settings are updated before showValidateDialog is raised, so the dialog
                    // appears only after this call returns.
                    withContext(Dispatchers.IO) { settingsRepository.updateSettings() }
                    uiState.value = AuthCodeUiState(showValidateDialog = true)
                }
            }
        }
    }

}
