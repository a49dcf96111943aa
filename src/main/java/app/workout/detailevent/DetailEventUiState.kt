/*
 * Screen state: a loading flag and the editable event data.
 */
package app.workout.detailevent

data class DetailEventUiState(
    val loading: Boolean = false,
    val data: EventItemControlUi? = null
)
