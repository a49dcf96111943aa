package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import app.ui.Divider
import theme.labelTextStyle
import theme.titleTextStyle

/**
 * This Composable component represents a service card, displaying the service details such as title, image, and whether
 * the service is premium or not.
 *
 * @param modifier Optional modifier for styling or layout adjustments.
 * @param title The title of the service displayed in the card.
 * @param isPremium Boolean flag indicating whether the service is premium. If true, a premium icon and text will be displayed.
 * @param image The image associated with the service, displayed in the left side of the card.
 * @param onClick A callback that is triggered when the user clicks the card.
 */
@Composable
fun ServiceCard(
    modifier: Modifier = Modifier,
    title: String,
    isPremium: Boolean = false,
    image: String,
    onClick: () -> Unit,
) {
    // The card is clipped before clickable so the ripple stays inside the 10dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is purely decorative, so it has no content description. It is cropped to
            // fill the 52dp square.
            AsyncImage(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(image)
                    .build(),
                null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )

            // Weight 1f lets the text column take the space left between the 52dp image and the
            // 24dp arrow, so long titles ellipsize instead of pushing the arrow off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Titles longer than two lines are cut with an ellipsis.
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle()
                )
                if (isPremium) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.drawable.ic_premium),
                            contentDescription = null,
                            tint = colorResource(R.color.text_gray_2)
                        )

                        Text(
                            text = stringResource(R.string.txt_service_premium),
                            style = labelTextStyle()
                        )
                    }
                } else {
                    // An empty label keeps roughly the same text height as the premium row, so
                    // premium and standard cards stay aligned.
                    Text(text = "", style = labelTextStyle())
                }
            }

            // Color.Unspecified draws the drawable in its own colors rather than tinting it.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        // The 16dp top padding separates the divider from the row above it.
        Divider(
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
