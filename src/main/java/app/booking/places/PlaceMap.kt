/*
 * Draws the cells of a booking place map with Compose. PlaceMarker builds one clickable cell: a
 * circular PlaceFrame holding an icon, then a text label underneath. PlaceFrame chooses whether
 * the circle is filled or outlined from the state id and an enabled flag. MonitorMarker draws a
 * fixed, non-clickable cell with the same padding and size, so it lines up with place cells in the
 * map.
 */
package app.booking.places

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import theme.labelTextStyle

/**
 * Any disabled frame gets the disabled fill whatever its id. An enabled frame is filled grey when
 * occupied, filled with borderColor for YOUR_PLACE, and outlined otherwise. The caller's modifier
 * comes first, so its size and clip shape the fill; for example, PlaceMarker's circle clip makes
 * the fill round.
 */
@Composable
fun PlaceFrame(
    modifier: Modifier = Modifier,
    id: Int,
    borderColor: Color,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    if (enabled) {
        when (id) {
            PlaceReservationState.OCCUPIED_PLACE.id -> {
                Box(modifier = modifier.background(colorResource(R.color.place_color_disable))) {
                    content()
                }
            }
            PlaceReservationState.YOUR_PLACE.id -> {
                Box(modifier = modifier.background(borderColor)) {
                    content()
                }
            }
            else -> {
                // The 1dp outline is always drawn as a circle, whatever shape the caller's
                // modifier clips to.
                Box(modifier = modifier.border(1.dp, borderColor, CircleShape)) {
                    content()
                }
            }
        }
    } else {
        Box(modifier = modifier.background(colorResource(R.color.place_color_disable))) {
            content()
        }
    }
}

/**
 * Uses the same padding and outer size as PlaceMarker's column, with a white monitor icon on a
 * disabled-colored circle, so it matches a place cell but has no click handler.
 */
@Composable
fun MonitorMarker() {
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .size(
                width = dimensionResource(R.dimen.size_circle_map_position),
                height = dimensionResource(R.dimen.height_map_place_position)
            )
            .clip(RoundedCornerShape(10.dp))
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_circle_map_position))
                .align(Alignment.Center)
                .background(colorResource(R.color.place_color_disable), CircleShape)
                .clip(CircleShape)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_monitor),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(R.dimen.size_icon_map_position)),
                tint = colorResource(R.color.white)
            )
        }
    }
}

/**
 * Only enabled and available gate clicking. The available flag is also passed to PlaceFrame as its
 * enabled flag, so an unavailable place is shown with the disabled fill.
 */
@Composable
fun PlaceMarker(
    state: PlaceReservationState? = null,
    label: String? = null,
    enabled: Boolean = true,
    available: Boolean = true,
    iconRes: Int? = null,
    freeColor: Color,
    otherColor: Color,
    onClickMapPlace: () -> Unit
) {
    // The clip comes before clickable, so the click ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                // Occupied places can't be selected
                enabled = enabled && available && state != PlaceReservationState.OCCUPIED_PLACE,
                onClick = { onClickMapPlace() }
            )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .size(
                    width = dimensionResource(R.dimen.size_circle_map_position),
                    height = dimensionResource(R.dimen.height_map_place_position)
                )
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null state nothing is drawn, but the padded, sized box stays in place so the
            // map grid keeps its spacing. It is still clickable when enabled and available.
            if (state != null) {
                PlaceFrame(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_circle_map_position))
                        .clip(CircleShape),
                    id = state.id,
                    borderColor = freeColor,
                    enabled = available
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Icon(
                            painter = painterResource(id = iconRes ?: R.drawable.ic_other_material),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(R.dimen.size_icon_map_position)),
                            tint = when (state) {
                                PlaceReservationState.FREE_PLACE -> freeColor
                                // Occupied places use white for the icon over the disabled fill,
                                // while their label uses the disabled color.
                                PlaceReservationState.OCCUPIED_PLACE -> Color.White
                                else -> otherColor
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // A null label becomes an empty string, so the spacer and text slot still take up
                // height.
                Text(
                    text = label.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = if (state == PlaceReservationState.OCCUPIED_PLACE) {
                        labelTextStyle().copy(color = colorResource(R.color.place_color_disable))
                    } else {
                        labelTextStyle().copy(color = freeColor)
                    }
                )
            }
        }
    }
}
