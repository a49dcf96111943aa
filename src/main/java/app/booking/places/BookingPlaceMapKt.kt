/*
 * Draws a room's bookable places as a grid, with a header composable that shows an icon, a title
 * and a hint above a divider. The grid composable walks each row and column of the map. A cell
 * becomes a place marker if a position sits at those coordinates, a monitor marker if a staff item
 * does, and an empty marker with a no-op click otherwise. The grid keeps the tapped place's id in
 * remembered state. In reservation mode, that place is redrawn as the user's own.
 */
package app.booking.places

import theme.bodyTextStyle
import theme.titleTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import androidx.compose.ui.graphics.Color
import app.config.EquipmentType
import app.ui.Divider

/**
 * Takes no parameters and keeps no state. It shows the icon and title centred side by side, then
 * the hint with 32dp side padding, then a full-width divider.
 */
@Composable
fun SelectRoomPlaceHeader() {
    Column {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_click_union),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.txt_select_room_place),
                    style = titleTextStyle().copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.txt_select_room_place_msg),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
        }
        Divider(Modifier.fillMaxWidth())
    }
}

/**
 * borderColors and textColor are passed as freeColor and otherColor to every PlaceMarker,
 * including the empty ones.
 */
@Composable
fun BookingPlacesGrid(
    modifier: Modifier = Modifier,
    borderColors: Color,
    textColor: Color,
    onPlaceSelected: (String) -> Unit,
    isReservation: Boolean,
    placeMap: BookingPlaceMap,
) {
    val bookingPlacesMap = placeMap
    val highlightOwnPlace = isReservation
    // Starts as null, so no place is marked as the user's own until a tap. The value survives
    // recomposition but resets if the grid leaves the composition.
    var idPlaceSelected: String? by remember { mutableStateOf<String?>(null) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_item_light_gray))
    ) {
        // The grid is centred in the box and is not scrolled or clipped here.
        Column(modifier = Modifier.align(Alignment.Center)) {
            // Rows match positionY and columns match positionX, drawn row by row. For example, a
            // map with 3 rows and 4 columns yields 12 cells. Entries whose coordinates fall
            // outside these ranges are never drawn.
            for (row in 0 until bookingPlacesMap.map.numberRows) {
                Row {
                    for (col in 0 until bookingPlacesMap.map.numberColumns) {
                        if (bookingPlacesMap.positions.any { it.positionX == col && it.positionY == row }) {
                            // If several positions share one cell, only the first in the list is
                            // drawn.
                            val roomWithPosition = bookingPlacesMap.positions.firstOrNull {
                                it.positionX == col && it.positionY == row
                            }
                            roomWithPosition?.let { position ->
                                val state = if (idPlaceSelected != null &&
                                    idPlaceSelected == position.id &&
                                    highlightOwnPlace
                                ) {
                                    PlaceReservationState.YOUR_PLACE
                                } else {
                                    PlaceReservationState.getType(position.state)
                                }
                                val isEnabled = position.isEnabled
                                val name = position.name
                                // A category id that matches no EquipmentType falls back to OTHER,
                                // so every place gets an icon.
                                val equipment = EquipmentType.values().firstOrNull {
                                    it.typeId == position.idCategoryMachine
                                } ?: EquipmentType.OTHER
                                val icon = equipment.iconRes

                                PlaceMarker(
                                    state = state,
                                    label = name,
                                    enabled = highlightOwnPlace,
                                    available = isEnabled,
                                    iconRes = icon,
                                    freeColor = borderColors,
                                    otherColor = textColor
                                ) {
                                    // Storing the id triggers a recomposition that repaints this
                                    // place as YOUR_PLACE when highlighting applies. The caller is
                                    // then told which id was tapped.
                                    idPlaceSelected = position.id
                                    onPlaceSelected(position.id)
                                }
                            } ?: PlaceMarker(
                                freeColor = borderColors,
                                otherColor = textColor,
                                onClickMapPlace = {}
                            )
                        } else {
                            // Staff items are only checked when no position occupies the cell, so
                            // a position wins over a staff item at the same coordinates.
                            val staffWithPosition = bookingPlacesMap.items.any {
                                it.positionX == col && it.positionY == row
                            }
                            if (staffWithPosition) {
                                // The monitor marker is given no click handler here, so tapping it
                                // never changes the selection.
                                MonitorMarker()
                            } else {
                                // Empty cell: nothing happens on click
                                PlaceMarker(
                                    freeColor = borderColors,
                                    otherColor = textColor,
                                    onClickMapPlace = {}
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
