/*
 * Flags for loading, dialogs and cancel or save outcomes; the shown view model sets at most one
 * flag per event.
 */
package app.workout.detailevent

data class DetailEventUiEvent(
    val loading: Boolean = false,
    val showEditDialog: Boolean = false,
    val onValidateSuccess: Boolean = false,
    val onValidateError: Boolean = false,
    val onUpdateSuccess: Boolean = false,
    val onUpdateError: Boolean = false,
    val showEventCancelDialog: Boolean = false
)
