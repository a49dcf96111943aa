/*
 * Back handler in two steps: while an action is selected, a call only clears it; once nothing is
 * selected, the next call runs onBack.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import workout.viewmodels.ActionsInWorkout

internal class ClearOrInvokeLambda(private val selectedState: MutableState<ActionsInWorkout?>, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        when {
            selectedState.value != null -> {
                selectedState.value = null
            }

            else -> {
                onBack()
            }
        }
    }
}
