/*
 * Wraps the holder's place-map section for the given map, with false and an empty callback, in a
 * composable lambda.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

fun placeMapContent(holder: BookingDetailViewHolder, map: BookingPlaceMap): @Composable () -> Unit = {
    holder.PlaceMapSection(map, false) {}
}
