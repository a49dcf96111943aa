/*
 * Value-change callback that writes each new string straight into the wrapped MutableState.
 */
package app.auth

import androidx.compose.runtime.MutableState

class StringStateSetter(private val state: MutableState<String>): (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
