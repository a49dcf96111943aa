/*
 * Asks the detail screen to show the edit-event dialog.
 */
package app.workout.detailevent

internal fun DetailEventViewModel.showEditDialogCoroutine() {
    uiEvent.value = DetailEventUiEvent(showEditDialog = true)
}
