/*
 * Takes an email string and runs UpdateEmailCoroutine with it in the view model's scope, which is
 * cancelled when the view model is cleared.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaLoginViewModel
import kotlinx.coroutines.launch

class UpdateEmailRef(private val viewModel: AccionaLoginViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.viewModelScope.launch {
            UpdateEmailCoroutine(viewModel, email)
        }
    }
}
