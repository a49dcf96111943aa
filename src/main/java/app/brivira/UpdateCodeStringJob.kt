/*
 * Stores one digit in the given slot and publishes a copy of the digits, which clears every error
 * flag.
 */
package app.brivira

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun ValidateAccess2FAViewmodel.updateCodeString(index: Int, digit: String) {
    viewModelScope.launch {
        digits[index] = digit
        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
            digits = ArrayList(digits)
        )
    }
}
