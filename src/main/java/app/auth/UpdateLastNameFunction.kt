/*
 * Turns each last-name text change into a coroutine in the view model's scope running
 * UpdateLastNameCoroutine with the new value.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.SignUpViewModel
import app.login.viewmodel.UpdateLastNameCoroutine
import kotlinx.coroutines.launch

class UpdateLastNameFunction(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {
    override fun invoke(lastName: String) {
        viewModel.viewModelScope.launch { UpdateLastNameCoroutine(viewModel, lastName) }
    }
}
