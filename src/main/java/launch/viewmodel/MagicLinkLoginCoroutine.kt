/*
 * Exchanges a magic-link token for accounts on the IO dispatcher; on success it calls
 * handleAccounts, and on failure it shows any error message and returns to the login screen.
 */
package launch.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun magicLinkLogin(
    viewModel: LoginViewModel,
    token: String
) {
    val result = withContext(Dispatchers.IO) {
        viewModel.loginRepository.magiclinkAccess(token)
    }
    if (result is Result.Success) {
        viewModel.handleAccounts(result.data)
    } else if (result is Result.Failure) {
        (result.data as? ErrorData)?.run {
            viewModel.errorMessage.value = message
        }
        viewModel.navigateToLoginScreen()
    }
}
