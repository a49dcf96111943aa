package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.SignUpViewModel
import app.login.viewmodel.SignUpCoroutine
import kotlinx.coroutines.launch

class SuccessSignUpAction(
    private val viewModel: SignUpViewModel,
    private val onSuccessSignUp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Loading is set synchronously, before the coroutine starts, so the UI shows progress
        // immediately; SignUpCoroutine receives onSuccessSignUp to run later.
        viewModel.updateState(loading = true)
        viewModel.viewModelScope.launch {
            SignUpCoroutine(viewModel, onSuccessSignUp)
        }
    }
}
