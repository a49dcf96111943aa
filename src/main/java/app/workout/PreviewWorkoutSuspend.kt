package app.workout

import f0.p3_2

/**
 * Suspends until state.i() returns, so any failure it throws reaches the caller.
 */
suspend fun PreviewWorkoutSuspend(state: p3_2) {
    state.i()
}
