/*
 * Replaces the event state with one asking to close the push dialog.
 */
package workout.viewmodels

internal suspend fun CreateNewWorkoutViewModel.closeShowPushNotificationDialog() {
    mutableEventState.value = CreateNewWorkoutViewModel.IntegrationEventState(
        closeShowPushDialog = true
    )
}
