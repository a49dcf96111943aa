/*
 * Callback that flips the held Boolean state each time it is called.
 */
package app.workout

import androidx.compose.runtime.MutableState

class ToggleState(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
