/*
 * Runs the login call on the IO dispatcher, then passes the account list to onResult or replaces
 * uiState with an error state.
 */
package app.login.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestLogin(
    onResult: (List<Account>) -> Unit,
    viewModel: AccionaPasswordLoginViewModel,
    username: String,
    password: String,
) {
    val response = withContext(Dispatchers.IO) {
        viewModel.loginRepository.loginAppList(username, password)
    }

    if (response is Result.Success) {
        onResult(response.data)
    } else {
        // A failure without ErrorData, or any other non-Success result, still sets the error flag,
        // with a null message.
        val errorData = (response as? Result.Failure)?.data as? ErrorData
        viewModel.uiState.value = AccionaLoginState(error = Pair(true, errorData?.message))
    }
}
