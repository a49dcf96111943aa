/*
 * Checks that an e-mail address matches Android's address pattern.
 */
package validation

import android.util.Patterns

/** Checks the e-mails typed in the corporate sign-up (the corporate one and the personal one). */
class EmailValidator {

    fun isValid(email: String): Boolean = isValidEmail(email)

    /**
     * The address is trimmed before matching, so surrounding spaces do not make it fail.
     */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
