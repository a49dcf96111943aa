/*
 * Stores the raw password; its format is checked only at sign-up.
 */
package app.login.viewmodel

fun AccionaSignUpViewModel.updatePassword(password: String) {
    signUpData = signUpData.copy(password = password)
    updateState()
}
