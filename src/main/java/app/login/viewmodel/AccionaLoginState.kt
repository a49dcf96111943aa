/*
 * Login screen state; the defaults mean idle with no error.
 */
package app.login.viewmodel

data class AccionaLoginState(
    val loading: Boolean = false,
    val error: Pair<Boolean, String?> = Pair(false, null)
)
