/*
 * Renders the place selector grid for the given map by passing the holder and map to
 * PlaceSelectorContent.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable

import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

@Composable
private fun PlaceSelectorComposable(
    holder: PlaceSelectorViewHolder,
    placeMap: BookingPlaceMap
) {
    PlaceSelectorContent(
        holder = holder,
        placeMap = placeMap
    )
}
