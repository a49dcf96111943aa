/*
 * Resets all six digit slots to empty strings and publishes a state that shows them with the
 * response error cleared.
 */
package app.brivira

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun ValidateAccess2FAViewmodel.closeDialog() {
    viewModelScope.launch {
        digits = ArrayList(MutableList(6) { "" })
        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
            digits = ArrayList(digits),
            responseError = false
        )
    }
}
