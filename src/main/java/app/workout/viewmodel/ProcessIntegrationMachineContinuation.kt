/*
 * Resumes machine integration processing with no item and a false flag.
 */
package app.workout.viewmodel

internal suspend fun WorkoutViewModel.processIntegrationMachineContinuation() {
    processIntegrationMachine(null, false)
}
