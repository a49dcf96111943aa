/*
 * Copies the repeat password into signUpData, then calls updateState, which resets every error
 * flag and loading.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccionaSignUpViewModel.updateRepeatPassword(repeatPassword: String) {
    viewModelScope.launch {
        signUpData = signUpData.copy(repeatPassword = repeatPassword)
        updateState()
    }
}
