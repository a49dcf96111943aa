/*
 * Writes every string it receives into the wrapped MutableState, replacing the previous value.
 */
package app.auth

import androidx.compose.runtime.MutableState

class TextFieldStateSetter(private val state: MutableState<String>): (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
