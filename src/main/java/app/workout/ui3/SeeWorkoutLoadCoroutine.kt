/*
 * Suspends until the scaffold state's awaitSettle call returns.
 */
package app.workout.ui3

suspend fun seeWorkoutLoadCoroutine(toastHostState: ScreenScaffoldState) {
    toastHostState.awaitSettle()
}
