/*
 * Joins the digit slots into one number and validates it on the IO dispatcher, using the center's
 * public token and the email. On success, the callback receives the returned data as phone.
 * Otherwise, state is replaced with only the error flag set.
 */
package app.login.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccionaVerifyCodeToSignUpViewModel.checkCodeVerification(onVerified: (email:String, center: CenterRegisterInfo, phone: String) -> Unit) {
    var codeUser = ""

    // Join the single digits into the full code
    codeDigits.forEach {
        codeUser += it
    }

    val response = withContext(Dispatchers.IO) {
        accionaRepository.validateCode(codeUser.toInt(), center.publicToken, email)
    }

    if (response is Result.Success) {
        onVerified(email, center, response.data)
    } else {
        state.value = AccionaVerifyCodeState(errorVerification = true)
    }
}
