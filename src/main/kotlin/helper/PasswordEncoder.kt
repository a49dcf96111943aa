/*
 * Turns a password into Base64 text of its UTF-8 bytes.
 */
package helper

import android.util.Base64

/**
 * How the password change sends passwords: both the old and the new one travel Base64-encoded
 * (UTF-8), never as typed.
 */
object PasswordEncoder {

    /**
     * NO_WRAP keeps the output free of line breaks.
     */
    fun encodePassword(password: String): String =
        Base64.encodeToString(password.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
