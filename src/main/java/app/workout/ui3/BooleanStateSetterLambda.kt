/*
 * Writes each received boolean straight into the given state, such as a visibility flag.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

internal class BooleanStateSetterLambda(private val visibleState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        visibleState.value = value
    }
}
