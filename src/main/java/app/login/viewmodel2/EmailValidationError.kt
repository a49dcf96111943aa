/*
 * Names three distinct failure kinds for email validation.
 */
package app.login.viewmodel2

enum class EmailValidationError {
    EMAIL_VALIDATE,
    EMAIL_IN_USED,
    SERVER_ERROR
}
