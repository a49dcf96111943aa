/*
 * Asks the UI to show the push-notification dialog, with sync enabled only while
 * currentSessionActive is false.
 */
package app.workout.viewmodel

class ShowPushNotificationDialogCoroutine(
    private val viewModel: WorkoutViewModel
) {
    fun run() {
        val isSyncEnabled = !viewModel.validationState.value.currentSessionActive
        viewModel.uiState.value = StateWorkoutIntegrationEvent(
            showPushNotificationDialog = true,
            isSyncEnabled = isSyncEnabled
        )
    }
}
