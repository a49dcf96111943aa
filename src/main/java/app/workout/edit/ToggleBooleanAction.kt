/*
 * Callable that flips a Boolean MutableState each time it is invoked.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState

private class ToggleBooleanAction internal constructor(private val state: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
