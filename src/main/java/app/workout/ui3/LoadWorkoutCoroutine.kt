package app.workout.ui3

import f0.p3_2

/**
 * Delegates to i() on the given screen state.
 */
suspend fun LoadWorkoutCoroutine(
    screenState: p3_2
) {
    screenState.i()
}
