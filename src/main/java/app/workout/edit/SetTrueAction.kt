/*
 * Zero-argument callback that sets the captured boolean state to true; later calls leave it true.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueAction(
    private val flagState: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        flagState.value = true
    }
}
