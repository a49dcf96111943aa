/*
 * Keeps the typed email and checks it with EmailValidator. The exposed state starts with an empty
 * string and the validity of the still-empty email, so validator must be declared before state.
 */
package app.login.viewmodel

import acciona.AccionaRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import validation.EmailValidator

class AccionaLoginViewModel(
    val accionaRepository: AccionaRepository
) : ViewModel() {

    var email: String = ""

    private val validator = EmailValidator()

    val state: MutableStateFlow<AccionaCheckEmailToSignUpState> =
        MutableStateFlow(AccionaCheckEmailToSignUpState("", isInputValid()))

    val stateFlow = state.asStateFlow()

    fun isInputValid(): Boolean {
        return validator.isValid(email)
    }

}
