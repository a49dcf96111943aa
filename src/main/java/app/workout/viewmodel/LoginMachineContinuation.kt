/*
 * Starts the machine login without any QR request, passing null.
 */
package app.workout.viewmodel

internal suspend fun WorkoutViewModel.loginMachineContinuation() {
    loginMachine(null)
}
