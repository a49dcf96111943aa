/*
 * Flips a shared boolean state on every call, such as a menu's open flag.
 */
package app.galvetia.ui

import androidx.compose.runtime.MutableState

class ToggleState(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
