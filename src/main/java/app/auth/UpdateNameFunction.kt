/*
 * Turns each name text change into a coroutine in the view model's scope running
 * UpdateNameCoroutine with the new value.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.SignUpViewModel
import app.login.viewmodel.UpdateNameCoroutine
import kotlinx.coroutines.launch

class UpdateNameFunction(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.viewModelScope.launch { UpdateNameCoroutine(viewModel, name) }
    }
}
