/*
 * Emits an event state that opens the push-notification dialog and hides the play button while a
 * session is active.
 */
package workout.viewmodels

fun CreateNewWorkoutViewModel.showPushNotificationDialogCoroutine() {
    mutableEventState.value = CreateNewWorkoutViewModel.EventState(
        showExercisePlayButton = !mutableState.value.currentSessionActive,
        openDialogPushNotificationToClient = true
    )
}
