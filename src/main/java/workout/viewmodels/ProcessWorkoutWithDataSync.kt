/*
 * Resets the integration event state, then processes the workout with both flags false.
 */
package workout.viewmodels

suspend fun CreateNewWorkoutViewModel.proccessWorkoutWithDataSync() {
    mutableEventState.value = IntegrationEventState()
    processWorkout(chronometerHealth = false, fromRate = false)
}
