/*
 * Copies each character of a pasted string into the digit slot with the same index, then publishes
 * a copy of the digits.
 */
package app.brivira

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun ValidateAccess2FAViewmodel.updateAllValues(newDigits: String) {
    viewModelScope.launch {
        for (index in newDigits.indices) {
            digits[index] = newDigits[index].toString()
        }
        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
            digits = ArrayList(digits)
        )
    }
}
