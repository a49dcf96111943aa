/*
 * An (Int) -> Unit callback that writes each value it receives into the held state.
 */
package app.workout

import androidx.compose.runtime.MutableState

class IntegerStateSetter(
    private val state: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
