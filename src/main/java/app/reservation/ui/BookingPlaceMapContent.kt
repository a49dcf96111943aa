/*
 * When invoked with a Composer, renders contentFactory's PlaceMapSection for the stored placeMap
 * in editable mode, with no seat selected and a seat callback that ignores the chosen id; the
 * changed flags are not forwarded.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

class BookingPlaceMapContent(
    private val contentFactory: BookingDetailViewHolder,
    private val placeMap: BookingPlaceMap
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        val isReadOnly = false
        val selectedSeatId: Int? = null
        val onSeatSelected: (String) -> Unit = { }

        contentFactory.PlaceMapSection(
            placeMap = placeMap,
            isReadOnly = isReadOnly,
            selectedSeatId = selectedSeatId,
            onSeatSelected = onSeatSelected,
            composer
        )

    }
}
