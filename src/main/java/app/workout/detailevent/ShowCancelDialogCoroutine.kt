/*
 * Asks the detail screen to show the cancel-event dialog.
 */
package app.workout.detailevent

internal fun DetailEventViewModel.showCancelDialogCoroutine() {
    uiEvent.value = DetailEventUiEvent(showEventCancelDialog = true)
}
