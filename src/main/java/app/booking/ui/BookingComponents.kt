/*
 * Renders one bookable time slot as a card: a header row with the time and credit cost, a staff
 * line, a room line, and a single action button pinned to the bottom-right corner. BookingSlotCard
 * holds no state of its own; the caller supplies every value and both callbacks. The staff line
 * uses ImageLabel when an image URL is present and IconLabel otherwise. Both helpers share the
 * same row layout: a leading graphic, an 8dp gap, then bold body text.
 */
package app.booking.ui

import actions.actionButton
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import buttons.filledButton
import cards.CardContainer
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * The canceled flag decides which button appears and which callback it triggers. backgroundColor
 * tints whichever button is shown, while contentColor is passed only to the reserve button.
 */
@Composable
fun BookingSlotCard(
    modifier: Modifier = Modifier,
    timeSlot: String,
    credits: Int,
    staffName: String,
    staffImageUrl: String?,
    roomBooking: String,
    canceled: Boolean,
    backgroundColor : Color,
    contentColor : Color,
    onClickBook : () -> Unit,
    onClickCancelBooked : () -> Unit
) {
    CardContainer(
        modifier = modifier,
        clickable = false,
        elevation = 8
    ) {
        // Box stacks its children, so the button box is drawn on top of the column instead of
        // below it, and the card's height comes from whichever of the two is taller.
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Column {
                // SpaceBetween pushes the time to the start and the credits to the end. When
                // credits is zero or negative, the empty Text still occupies the trailing slot, so
                // the time stays left-aligned.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = timeSlot,
                        style = titleTextStyle()
                    )
                    // No credits label when the slot costs nothing
                    Text(
                        text = if (credits <= 0) "" else stringResource(
                            R.string.txt_label_number_credits,
                            credits
                        ),
                        style = subtitleTextStyle().copy(fontWeight = FontWeight.Bold)
                    )
                }

                // A null URL falls back to the ic_monitor drawable, and any non-null URL is loaded
                // as a remote avatar.
                if (staffImageUrl == null) {
                    IconLabel(
                        text = staffName,
                        iconResId = R.drawable.ic_monitor
                    )
                } else {
                    ImageLabel(
                        text = staffName,
                        imageUrl = staffImageUrl
                    )
                }

                IconLabel(
                    text = roomBooking,
                    iconResId = R.drawable.ic_location
                )
            }

            Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                // When canceled is true, actionButton is wired to onClickCancelBooked. When it is
                // false, filledButton is wired to onClickBook. Both buttons are always enabled.
                if (canceled) {
                    actionButton(
                        text = stringResource(R.string.txt_btn_canceled),
                        enabled = true,
                        onClick = onClickCancelBooked,
                        color = backgroundColor
                    )
                } else {
                    filledButton(
                        text = stringResource(R.string.txt_btn_reserve),
                        enabled = true,
                        color = backgroundColor,
                        textColor = contentColor,
                        onClick = onClickBook
                    )
                }
            }
        }
    }
}

/**
 * The icon is always tinted black, whatever colors the card was given. Its null content
 * description leaves the text as the only thing accessibility services read.
 */
@Composable
fun IconLabel(
    text: String,
    @DrawableRes iconResId: Int
) {
    // The stacked paddings add up to 8dp on top (4 + 4) and 4dp on the bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = colorResource(id = R.color.black)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
    }
}

/**
 * Lays out the same row as IconLabel but adds 2dp of start padding, so the row has 8dp top, 4dp
 * bottom and 2dp start.
 */
@Composable
fun ImageLabel(
    text: String,
    imageUrl: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(top = 4.dp)
            .padding(start = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The request is rebuilt with the current context on every recomposition. The image is
        // sized to a 20dp square and that area is clipped to a circle.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
    }
}
