/*
 * A callable object that sets the captured boolean state to true.
 */
package app.auth

import androidx.compose.runtime.MutableState

class SetFlagTrueOnClick(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
