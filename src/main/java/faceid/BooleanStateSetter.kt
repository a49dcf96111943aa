/*
 * Adapts a Boolean MutableState into a plain (Boolean) -> Unit callback.
 */
package faceid

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
