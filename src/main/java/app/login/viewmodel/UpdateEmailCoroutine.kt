/*
 * Stores the new email on the view model first, so isInputValid checks the updated value.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccionaLoginViewModel.updateEmail(email: String) {
    viewModelScope.launch {
        this@updateEmail.email = email
        state.value = AccionaCheckEmailToSignUpState(email = email, isValidEmail = isInputValid())
    }
}
