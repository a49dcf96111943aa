/*
 * Writes each received boolean into the held state, for use as an onChange callback.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

class SetBooleanStateLambda(
    private val flagState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
