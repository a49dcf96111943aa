/*
 * A reusable callback that flips the given Boolean state on each call.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class ToggleBooleanState(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
