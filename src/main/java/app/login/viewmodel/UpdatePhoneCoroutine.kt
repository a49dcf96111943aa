/*
 * Stores the number without a dial code; sign-up prefixes it later.
 */
package app.login.viewmodel

fun AccionaSignUpViewModel.updatePhone(phone: String) {
    signUpData = signUpData.copy(phone = phone)
    updateState()
}
