/*
 * Acts as a no-argument callback: it marks the view model as loading first, then launches signUp
 * in viewModelScope with onSuccessSignUp passed through.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaSignUpViewModel
import app.login.viewmodel.signUp
import kotlinx.coroutines.launch

class SuccessSignUpAction(
    private val viewModel: AccionaSignUpViewModel,
    private val onSuccessSignUp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState(loading = true)
        viewModel.viewModelScope.launch {
            viewModel.signUp(onSuccessSignUp)
        }
    }
}
