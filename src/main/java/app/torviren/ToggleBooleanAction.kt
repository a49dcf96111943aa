/*
 * Flips the given Boolean state each time it is called.
 */
package app.torviren

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
