/*
 * Composable wrapper whose invoke just draws NoSavedWorkoutsState, taking no arguments.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable

private class BlockScreenRecomposeAction {
    @Composable
    operator fun invoke() {
        NoSavedWorkoutsState()
    }
}
