/*
 * Holds the entered code digits with its validity, error and loading flags.
 */
package app.login.viewmodel

data class AccionaVerifyCodeState(
    val digits: List<String> = emptyList(),
    val codeValid: Boolean = false,
    val errorVerification: Boolean = false,
    val loading: Boolean = false,
)
