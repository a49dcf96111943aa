/*
 * Callable that reads the current email and password values before launching, so later edits don't
 * change the request. It then runs requestLogin in the view model's scope, which is cancelled when
 * the view model is cleared.
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaPasswordLoginViewModel
import app.login.viewmodel.requestLogin
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.login.Account

class LoginAction(
    private val viewModel: AccionaPasswordLoginViewModel,
    private val onSuccessLogin: (List<Account>) -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val emailValue = email.value
        val passwordValue = password.value
        viewModel.viewModelScope.launch {
            requestLogin(onSuccessLogin, viewModel, emailValue, passwordValue)
        }
    }
}
