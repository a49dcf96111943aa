/*
 * A callable object that sets the captured boolean state to true when invoked.
 */
package app.auth

import androidx.compose.runtime.MutableState

class SetFlagTrueOnDismiss(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
