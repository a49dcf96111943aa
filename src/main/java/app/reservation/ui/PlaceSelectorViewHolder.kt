/*
 * Holds a list row for picking places and sizes the grid view that shows them. setGridColumns sets
 * the column count and derives the grid width from one place dimension. PlaceSelectorContent draws
 * the place grid in non-reservation mode, using colors from an injected repository.
 */
package app.reservation.ui

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

import app.databinding3.ReservationsBaseBinding
import app.booking.places.BookingPlacesGrid
import customapp.CustomAppRepository
import org.koin.compose.koinInject

class PlaceSelectorViewHolder internal constructor(
    val inflater: LayoutInflater,
    val binding: ReservationsBaseBinding,
    val backgroundColor: Int,
    val textColor: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun setGridColumns(gv: GridViewDynamic, columnsCount: Int) {
            gv.numColumns = columnsCount
            // The layout params object is changed in place, and only its width is set.
            val maxWidth = gv.layoutParams
            // With dimension 48 px, 2 columns give 2 × 48 × 2 = 192 px, while 4 columns give 1.75
            // × 48 × 4 = 336 px, so wider grids get less room per column.
            if (columnsCount < 3) {
                maxWidth.width =
                    (2f * gv.context.resources.getDimension(R.dimen.size_place_selector)
                            * columnsCount).toInt()
            } else {
                maxWidth.width =
                    (1.75f * gv.context.resources.getDimension(R.dimen.size_place_selector) * columnsCount)
                        .toInt()
            }
            // Each column is exactly one place dimension wide, whatever the column count.
            gv.columnWidth =
                gv.context.resources.getDimension(R.dimen.size_place_selector).toInt()
        }

        const val VIEW_TYPE: Int = 0
    }
}

@Composable
internal fun PlaceSelectorContent(
    holder: PlaceSelectorViewHolder,
    customAppRepository: CustomAppRepository = koinInject(),
    placeMap: BookingPlaceMap,
) {
    // The primary color outlines places, and selecting a place here triggers nothing.
    BookingPlacesGrid(
        borderColors = customAppRepository.getPrimaryColor(),
        textColor = customAppRepository.getButtonTextColor(),
        onPlaceSelected = {},
        isReservation = false,
        placeMap = placeMap,
    )
}
