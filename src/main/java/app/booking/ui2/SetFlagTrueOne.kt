/*
 * Callback that sets the given Compose state flag to true, so readers of that flag recompose.
 */
package app.booking.ui2

import androidx.compose.runtime.MutableState

class SetFlagTrueOne(val flag: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value = true
    }
}
