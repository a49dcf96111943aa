/*
 * Turns each selected sex value, an Int, into a coroutine in the view model's scope running
 * UpdateSexCoroutine with it.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.SignUpViewModel
import app.login.viewmodel.UpdateSexCoroutine
import kotlinx.coroutines.launch

class UpdateSexFunction(
    private val viewModel: SignUpViewModel
) : (Int) -> Unit {
    override fun invoke(sex: Int) {
        viewModel.viewModelScope.launch { UpdateSexCoroutine(viewModel, sex) }
    }
}
