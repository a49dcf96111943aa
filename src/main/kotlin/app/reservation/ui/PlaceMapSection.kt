/*
 * Draws a timetable row's room map through BookingPlacesGrid, coloured from the row's holder, and
 * forwards the place callback unchanged.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.booking.places.BookingPlacesGrid
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

/**
 * The room map of a class in its timetable row, in the row's button colours. In a reservation a
 * tap on a free place chooses it and hands its id to [onPlaceSelected]; otherwise it only shows.
 */
@Composable
fun PlaceMapSection(
    holder: BookingDetailViewHolder,
    placeMap: BookingPlaceMap,
    isReservation: Boolean,
    onPlaceSelected: (String) -> Unit
) {
    // Color(Int) reads the holder's Ints as ARGB, so borders follow the row's button background
    // colour and text follows its button text colour.
    BookingPlacesGrid(
        borderColors = Color(holder.buttonBackgroundColor),
        textColor = Color(holder.buttonTextColor),
        onPlaceSelected = onPlaceSelected,
        isReservation = isReservation,
        placeMap = placeMap,
    )
}
