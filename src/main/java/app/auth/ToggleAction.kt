/*
 * Callable that inverts the shared Boolean state on every invocation.
 */
package app.auth

import androidx.compose.runtime.MutableState

class ToggleAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
