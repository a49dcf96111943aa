/*
 * Stores the typed email and republishes state, clearing the loading, success and error flags.
 */
package app.login.viewmodel

fun AccionaForgottenPasswordViewModel.updateEmail(emailText: String) {
    email = emailText
    updateState()
}
