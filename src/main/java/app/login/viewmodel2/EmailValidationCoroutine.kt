/*
 * Asks the sign-up repository on the IO dispatcher whether an email already exists for a center,
 * then maps the outcome to an EmailValidationError on validationState. Success marks the email as
 * valid, failure code 5303 marks it as in use, and any other failure is reported as a server
 * error.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RegisterViewModel.validateEmail(email: String, centerToken: String) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            signUpRepository.existsEmail(centerToken, email)
        }
        when (result) {
            is Result.Success -> {
                validationState.value = EmailValidationError.EMAIL_VALIDATE
            }
            is Result.Failure -> {
                // Failures whose payload is not ErrorData, including a null payload, are not
                // inspected for a code and go straight to SERVER_ERROR.
                when (result.data) {
                    is ErrorData -> {
                        when (result.data.code) {
                            5303 -> { //EMAIL_IN_USED
                                validationState.value = EmailValidationError.EMAIL_IN_USED
                            }
                            else -> {
                                // Se produjo un error al validar este correo
                                validationState.value = EmailValidationError.SERVER_ERROR
                            }
                        }
                    }
                    else -> validationState.value = EmailValidationError.SERVER_ERROR
                }
            }
        }
    }
}
