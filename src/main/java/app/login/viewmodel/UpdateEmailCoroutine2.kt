/*
 * Copies the form data with the new email, then refreshes state.
 */
package app.login.viewmodel

fun AccionaSignUpViewModel.updateEmail(email: String) {
    signUpData = signUpData.copy(email = email)
    updateState()
}
