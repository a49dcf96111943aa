/*
 * Holds the state of the 2FA code screen: the account being verified, a six-slot digit list and a
 * StateFlow of UI state. The extension functions in this package each replace that state with a
 * new object.
 */
package app.brivira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.zenberia.Authentication2FARepository

import app.repository.SettingsRepository

import com.zalnerix.common.entities.api.login.Account

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ValidateAccess2FAViewmodel(
    temporalAccount: Account,
    val settingsRepository: SettingsRepository,
    val torviRenRepository: Authentication2FARepository
) : ViewModel() {

    data class Login2FAUiState(
        val loading: Boolean = false,
        val digits: List<String> = arrayListOf(),
        val responseError: Boolean = false,
        val codeValidError: Boolean = false
    )

    val account: Account = temporalAccount

    /**
     * Each update builds a new Login2FAUiState, so any flag it does not pass falls back to false.
     */
    val mutableUiState = MutableStateFlow(Login2FAUiState())
    val uiState: StateFlow<Login2FAUiState> = mutableUiState.asStateFlow()

    /**
     * The update functions change this list in place, and each published state gets its own copy,
     * so later edits do not alter a state that was already emitted.
     */
    var digits: ArrayList<String> = ArrayList(MutableList(6) { "" })

    init {
        viewModelScope.launch {
            mutableUiState.value = Login2FAUiState(
                digits = ArrayList(digits)
            )
        }
    }
}
