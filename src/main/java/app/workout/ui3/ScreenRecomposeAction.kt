/*
 * Composable wrapper whose invoke just draws SearchEmptyState, taking no arguments.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable

private class ScreenRecomposeAction {
    @Composable
    operator fun invoke() {
        SearchEmptyState()
    }
}
