/*
 * Holds the check-email screen's input, whether it is valid, and its error and loading flags.
 */
package app.login.viewmodel

data class AccionaCheckEmailToSignUpState(
    val email: String,
    val isValidEmail: Boolean,
    val errorTooManyRequest: Boolean = false,
    val errorGeneric: Boolean = false,
    val loading: Boolean = false
)
