/*
 * Returns a lambda that flips the boolean state each time it is called.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

fun ToggleStateAction(
    state: MutableState<Boolean>
): () -> Unit = {
    state.value = !state.value
}
