/*
 * Exposes a composable lambda that shows the room place selection header.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.booking.places.SelectRoomPlaceHeader

object BookingComposables {
    val ContentLambda = @Composable {
        SelectRoomPlaceHeader()
    }
}
