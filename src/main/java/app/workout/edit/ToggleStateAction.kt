/*
 * Inverts a Boolean state on each call, reading the current value through
 * WorkoutEditorScreens.toggleValue.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ToggleStateAction(val state: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        state.value = !WorkoutEditorScreens.toggleValue(state)
    }
}
