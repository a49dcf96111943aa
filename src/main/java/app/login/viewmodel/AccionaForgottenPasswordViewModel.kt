/*
 * Holds the typed email and publishes one state snapshot through a read-only StateFlow. Callers
 * set email, then call updateState, which rebuilds the snapshot from that email and a fresh regex
 * check.
 */
package app.login.viewmodel

import app.repository.ResetDataAccessRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccionaForgottenPasswordViewModel(val resetDataAccessRepository: ResetDataAccessRepository) : ViewModel() {

    var email: String = ""

    private val state = MutableStateFlow(AccionaForgottenPasswordState("", isEmailValid(), false, false, Pair(false, null)))
    val stateFlow: StateFlow<AccionaForgottenPasswordState> = state.asStateFlow()

    /**
     * Any argument left out falls back to its default, so updateState(success = true) also clears
     * loading and any error.
     */
    fun updateState(
        loading: Boolean = false,
        success: Boolean = false,
        error: Pair<Boolean, String?> = Pair(false, null)
    ) {
        state.value = state.value.copy(
            email = email,
            isValidEmail = isEmailValid(),
            loading = loading,
            success = success,
            error = error
        )
    }

    private fun isEmailValid(): Boolean {
        val regex = Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-.]+[.][a-zA-Z0-9-.]{2,}".trimIndent())

        val match: MatchResult? = regex.find(email)
        val value = match?.value ?: ""

        return value.isNotEmpty()
    }
}
