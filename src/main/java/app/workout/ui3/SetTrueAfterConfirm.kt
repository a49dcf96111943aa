/*
 * Invokes onConfirm and only afterwards raises the showDialog flag, so observers of that state see
 * true once the callback has returned.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueAfterConfirm(
    @JvmField val showDialog: MutableState<Boolean>,
    @JvmField val onConfirm: () -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        this.onConfirm.invoke()
        this.showDialog.value = true
    }
}
