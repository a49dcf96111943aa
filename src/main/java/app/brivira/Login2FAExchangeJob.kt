/*
 * Sends the entered code and the account's temporary token to the 2FA repository and turns the
 * outcome into UI state. It first publishes a loading state and runs the repository call on
 * Dispatchers.Default. On success it keeps only the returned accounts whose centerId matches the
 * view model's account and passes them to onResult. A failure with error code 13000 sets
 * codeValidError, and any other failure sets responseError.
 */
package app.brivira

import androidx.lifecycle.viewModelScope

import apiresult.Result
import com.zalnerix.common.entities.api.ResponseApi

import com.zalnerix.common.entities.api.login.Account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ValidateAccess2FAViewmodel.login2FAExchange(
    onResult: (List<Account>) -> Unit
) {
    viewModelScope.launch {
        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(loading = true)

        // Digits are joined in index order, so slots 1,2,3,4,5,6 give "123456", and empty slots
        // add nothing.
        val result = withContext(Dispatchers.Default) {
            torviRenRepository.login2FAExchange(
                temporalToken = account.token,
                code = digits.joinToString(separator = "") { it }
            )
        }
        when (result) {
            is Result.Success -> {
                // Loading is cleared before the callback runs, and onResult can receive an empty
                // list when no account matches centerId.
                mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
                    digits = ArrayList(digits)
                )
                result.data.responseData?.let { listResponse ->
                    listResponse.filter { it.centerId == account.centerId }
                        .let { onResult(it) }
                } ?: run {
                    mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
                        responseError = true
                    )
                }
            }
            is Result.Failure -> {
                (result.data as? ResponseApi<*>)?.errorData?.let { errorData ->
                    if (errorData.code == 13000) {
                        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
                            codeValidError = true
                        )
                    } else {
                        mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
                            responseError = true
                        )
                    }
                } ?: run {
                    mutableUiState.value = ValidateAccess2FAViewmodel.Login2FAUiState(
                        responseError = true
                    )
                }
            }
        }
    }
}
