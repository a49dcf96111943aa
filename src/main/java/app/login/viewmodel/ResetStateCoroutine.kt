/*
 * Rebuilds the state from the current email and its validity, which clears both error flags.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccionaLoginViewModel.resetState() {
    viewModelScope.launch {
        state.value = AccionaCheckEmailToSignUpState(email = email, isValidEmail = isInputValid())
    }
}
