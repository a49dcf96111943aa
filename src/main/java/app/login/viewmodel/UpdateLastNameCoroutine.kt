/*
 * Copies the form data with the new last name, then refreshes state.
 */
package app.login.viewmodel

fun AccionaSignUpViewModel.updateLastName(lastName: String) {
    signUpData = signUpData.copy(lastName = lastName)
    updateState()
}
