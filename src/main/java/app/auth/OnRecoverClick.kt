/*
 * Click handler for the recover button: it sets the view model's loading flag, then launches the
 * reset-email request in the view model's coroutine scope.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaForgottenPasswordViewModel
import app.login.viewmodel.sendEmailToResetPassword
import kotlinx.coroutines.launch

class OnRecoverClick(
    val viewModel: AccionaForgottenPasswordViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.updateState(
            loading = true
        )

        viewModel.viewModelScope.launch { viewModel.sendEmailToResetPassword() }

    }
}
