package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * emailSentState reports the outcome of a resend; sendingState, set by VerifyEmailJob, whether the
 * member's settings can now be read, i.e. whether the e-mail is verified.
 */
class VerifyViewModel(
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    private val signUpRepository: SignUpRepository,
) : ViewModel() {

    val sendingState = SingleLiveEvent<Boolean>()
    val emailSentState = SingleLiveEvent<Boolean>()

    fun sendNewEmail() {
        viewModelScope.launch {
            val newEmailResponse = withContext(Dispatchers.IO) {
                signUpRepository.sendNewVerifyEmail()
            }

            // Any non-Success result, including Failure, posts false, so the screen sees exactly
            // one event per request.
            emailSentState.value = newEmailResponse is Result.Success
        }
    }

    /** Asks again whether the member may go on, i.e. whether the e-mail has been verified (VerifyEmailJob). */
    suspend fun userIsValidResponse() = VerifyEmailJob(this).run()

}
