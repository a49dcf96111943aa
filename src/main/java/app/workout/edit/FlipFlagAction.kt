/*
 * Zero-argument callback that inverts the captured boolean state, so two calls restore the
 * starting value.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class FlipFlagAction(
    private val toggleState: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        toggleState.value = !toggleState.value
    }
}
