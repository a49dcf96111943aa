package app.booking.listener

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * Listener principal con las acciones de reservas.
 */
interface BookingActionListener {
    /**
     * Implemented by the main booking screen. It combines schedule selection, results, errors,
     * slot actions and waiting-list actions.
     */
    fun setFavoritesOnly(favoritesOnly: Boolean)
    fun onScheduleSelected(block: Schedule)
    fun onFilterClicked()
    fun onReserveWithText(schedule: Schedule, position: Int, bookingText: String?)
    fun onValidateAccess(schedule: Schedule)
    /**
     * placeNumber is nullable, so implementations must handle a missing value.
     */
    fun onReserve(schedule: Schedule, position: Int, placeNumber: Int?)
    fun onSearchTextChanged(searchText: String)

    // Acciones en bloques / slots
    fun onCancelBookingClicked(schedule: Schedule, position: Int)
    fun showBookingProgress(schedule: Schedule, position: Int, progressBar: ProgressBar)
    /**
     * Takes the activity's id and the row's position, not a Schedule, unlike the other slot callbacks.
     */
    fun onFavoriteChanged(activityId: Int, position: Int, isFavorite: Boolean)

    // Lista de espera
    fun onWaitingListAction(schedule: Schedule, action: WaitingListAction)

    // Mensajes a la vista
    fun onDateChanged(date: String?, weekBefore: Boolean)
}
