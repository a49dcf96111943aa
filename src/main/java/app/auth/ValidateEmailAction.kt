/*
 * Confirms the entered email. It replaces the view model's state with one carrying the current
 * email, loading set to true and the result of isInputValid, then launches checkEmail in the view
 * model's scope with the success callback.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaCheckEmailToSignUpState
import app.login.viewmodel.AccionaLoginViewModel
import app.login.viewmodel.checkEmail
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.launch

class ValidateEmailAction(
    private val viewModel: AccionaLoginViewModel,
    private val onValidEmailSuccess: (String, CenterRegisterInfo) -> Unit
) : () -> Unit {
    override fun invoke() {
        val viewModel = viewModel
        val onValidEmailSuccess = onValidEmailSuccess
        val newState = AccionaCheckEmailToSignUpState(
            email = viewModel.email,
            loading = true,
            isValidEmail = viewModel.isInputValid()
        )
        // The state is written before the coroutine is launched, so the loading flag is already
        // set when checkEmail starts.
        viewModel.state.value = newState
        viewModel.viewModelScope.launch {
            viewModel.checkEmail(onValidEmailSuccess)
        }
    }
}
