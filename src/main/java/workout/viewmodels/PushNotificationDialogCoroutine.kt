/*
 * Asks the screen to show the push notification dialog by replacing the event state.
 */
package workout.viewmodels

class PushNotificationDialogCoroutine(private val viewModel: DetailExerciseEditableViewModel) {
	fun run() {
		viewModel.eventState.value = DetailExerciseEditableViewModel.StateWorkoutIntegrationEvent(
			showPushNotificationDialog = true
		)
	}
}
