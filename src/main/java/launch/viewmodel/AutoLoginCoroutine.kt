/*
 * Logs in with email and password on the IO dispatcher, then passes the accounts to the view model
 * on success or returns to the login screen on failure.
 */
package launch.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun autoLogin(
    viewModel: LoginViewModel,
    email: String,
    password: String
) {
    val result = withContext(Dispatchers.IO) {
        viewModel.loginRepository.autoLoginApp(email, password)
    }
    if (result is Result.Success) {
        viewModel.handleAccounts(result.data)
    } else if (result is Result.Failure) {
        viewModel.navigateToLoginScreen()
    }
}
