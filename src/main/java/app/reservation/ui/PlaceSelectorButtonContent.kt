/*
 * Shows a booking's place map in reservation mode and sets up the given button once a place is
 * chosen. The selection callback installs a PlaceSelectListener with the schedule, position and
 * chosen place id, then applies the schedule's label and the holder's colors.
 */
package app.reservation.ui

import android.content.res.ColorStateList
import android.widget.Button

import androidx.compose.runtime.Composable

import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

import app.booking.listener.BookingActionListener

@Composable
internal fun PlaceMapContent(
    holder: BookingDetailViewHolder,
    placeMap: BookingPlaceMap,
    button: Button,
    schedule: Schedule,
    listener: BookingActionListener,
    position: Int,
) {
    // Each selection replaces the button's click listener, and the button is enabled only when the
    // schedule is reservable.
    PlaceMapSection(
        holder = holder,
        placeMap = placeMap,
        isReservation = true,
        onPlaceSelected = { placeId ->
            button.setOnClickListener(
                PlaceSelectListener(listener, schedule, position, placeId)
            )
            button.text = schedule.bookingStateText
            button.backgroundTintList = ColorStateList.valueOf(holder.buttonBackgroundColor)
            button.setTextColor(ColorStateList.valueOf(holder.buttonTextColor))
            button.isEnabled = schedule.bookingInfo.isReservable
        }
    )
}
