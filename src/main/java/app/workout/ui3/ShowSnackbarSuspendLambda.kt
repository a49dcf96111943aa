package app.workout.ui3

import f0.p3_2

/**
 * Suspends for as long as the call on the host state takes, so callers launch it in a scope.
 */
internal suspend fun ShowSnackbarSuspendLambda(snackbarHostState: p3_2) {
    snackbarHostState.i()
}
