/*
 * Requests a password reset for the current email on the IO dispatcher, then reports through
 * updateState. Success sets the success flag, and a failure sets the error flag, carrying the
 * message only when the data is ErrorData.
 */
package app.login.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccionaForgottenPasswordViewModel.sendEmailToResetPassword() {
    val response = withContext(Dispatchers.IO) {
        resetDataAccessRepository.resetPassword(email)
    }

    if (response is Result.Success) {
        updateState(success = true)
    } else if (response is Result.Failure) {
        val isGravatarError = response.data is ErrorData

        val textError: String? = if (isGravatarError) {
            response.data.message
        } else {
            null
        }

        updateState(
            error = Pair(
                true,
                textError
            )
        )
    }
}
