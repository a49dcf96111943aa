/*
 * Shows a booking's place map section in non-reservation mode, where selecting a place does
 * nothing.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable

import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

@Composable
private fun BookingPlaceMapContent(
    holder: BookingDetailViewHolder,
    placeMap: BookingPlaceMap
) {
    PlaceMapSection(
        holder = holder,
        placeMap = placeMap,
        isReservation = false,
        onPlaceSelected = {}
    )
}
