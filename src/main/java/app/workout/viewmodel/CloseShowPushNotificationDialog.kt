/*
 * Hides the push notification dialog by publishing a new event state that sets only this flag.
 */
package app.workout.viewmodel

fun closeShowPushNotificationDialog(viewModel: WorkoutViewModel) {
    viewModel.uiState.value = StateWorkoutIntegrationEvent(showPushNotificationDialog = false)
}
