/*
 * Sets the given Boolean state to false on every call.
 */
package app.torviren

import androidx.compose.runtime.MutableState

class ResetBooleanAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
