/*
 * Sets up a booking button after a place is clicked in a places list. Each click installs a
 * ScheduleClickListener for the chosen place number, then restyles the button and sets whether it
 * is enabled.
 */
package app.reservation.ui

import android.content.res.ColorStateList
import android.widget.Button

import com.zalnerix.common.entities.api.booking.Schedule

import app.booking.listener.BookingActionListener

class ScheduleButtonBinder(
    private val button: Button,
    private val schedule: Schedule,
    private val style: BookingDetailViewHolder,
    private val listener: BookingActionListener,
    private val position: Int,
) : PlacesAdapter.OnPlaceClickListener {

    override fun onPlaceClick(placeIndex: Int) {
        // Uses the place's numberPlace when the schedule lists places, otherwise the one-based
        // index, so index 0 becomes place 1.
        button.setOnClickListener(
            ScheduleClickListener(listener, schedule, position, schedule.places?.get(placeIndex)?.numberPlace ?: (placeIndex + 1))
        )
        button.text = schedule.bookingStateText
        button.backgroundTintList =
            ColorStateList.valueOf(style.buttonBackgroundColor)
        button.setTextColor(
            ColorStateList.valueOf(style.buttonTextColor)
        )
        // Reservability alone decides this, so picking a place does not enable the button.
        button.isEnabled = schedule.bookingInfo.isReservable
    }
}
