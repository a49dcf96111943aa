/*
 * Forgotten-password screen snapshot; error pairs a flag with an optional message.
 */
package app.login.viewmodel

data class AccionaForgottenPasswordState(
    val email: String,
    val isValidEmail: Boolean,
    val loading: Boolean,
    val success: Boolean,
    val error: Pair<Boolean, String?>
)
