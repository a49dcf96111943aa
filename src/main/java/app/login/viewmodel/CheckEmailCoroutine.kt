/*
 * Sends the entered email to the repository's validateEmail on the IO dispatcher. The result's
 * first value is read as an HTTP status.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import apiresult.Result
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A 200 status hands the email and the returned center to onSuccess and leaves state unchanged. A
 * 429 status sets errorTooManyRequest. Any other status, or a result that is not Success, sets
 * errorGeneric.
 */
fun AccionaLoginViewModel.checkEmail(onSuccess: (String, CenterRegisterInfo) -> Unit) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { accionaRepository.validateEmail(email) }
        if (result is Result.Success) {
            when (result.data.first) {
                HttpURLConnection.HTTP_OK -> onSuccess(email, result.data.second)
                // Too Many Requests
                429 -> state.value =
                    AccionaCheckEmailToSignUpState(
                        email = email,
                        isValidEmail = isInputValid(),
                        errorTooManyRequest = true
                    )

                else -> state.value = AccionaCheckEmailToSignUpState(
                    email = email,
                    isValidEmail = isInputValid(),
                    errorGeneric = true
                )
            }
        } else {
            // A result that is not Success is treated like an unexpected status.
            state.value =
                AccionaCheckEmailToSignUpState(
                    email = email,
                    isValidEmail = isInputValid(),
                    errorGeneric = true
                )
        }
    }
}
