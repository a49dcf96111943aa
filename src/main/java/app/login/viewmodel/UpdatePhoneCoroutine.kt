package app.login.viewmodel

/**
 * Dial code is prepended only when signing up.
 */
fun AccionaSignUpViewModel.updatePhoneCoroutine(phone: String) {
    signUpData = signUpData.copy(phone = phone)
    updateState()
}
