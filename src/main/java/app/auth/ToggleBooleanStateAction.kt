/*
 * Callback that flips the wrapped Boolean state each time it is invoked.
 */
package app.auth

import androidx.compose.runtime.MutableState

class ToggleBooleanStateAction(private val state: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
