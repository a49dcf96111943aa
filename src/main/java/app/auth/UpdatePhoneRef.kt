/*
 * Takes a phone string and runs UpdatePhoneCoroutine with it in the sign-up view model's scope,
 * which is cancelled when that view model is cleared.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaSignUpViewModel
import kotlinx.coroutines.launch

class UpdatePhoneRef(private val viewModel: AccionaSignUpViewModel) : (String) -> Unit {
    override fun invoke(phone: String) {
        viewModel.viewModelScope.launch {
            UpdatePhoneCoroutine(viewModel, phone)
        }
    }
}
