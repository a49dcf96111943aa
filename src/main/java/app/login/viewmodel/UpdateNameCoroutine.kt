/*
 * Copies the form data with the new first name, then refreshes state.
 */
package app.login.viewmodel

fun AccionaSignUpViewModel.updateName(name: String) {
    signUpData = signUpData.copy(name = name)
    updateState()
}
