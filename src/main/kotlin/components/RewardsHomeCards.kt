/*
 * Rewards home pieces: the points summary card, a fixed-width card of a reward already asked for,
 * a filled action button and a centred spinner. All keep no state and take texts, colours and
 * click lambdas from the caller; only the picture is fetched here, by Coil's AsyncImage from the
 * given URL.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.bodyTextStyle
import theme.labelTextStyle
import theme.titleTextStyle

/** The texts of the points card: the label, the member's points and the action at its end. */
data class PointsCardData(val positive: String, val endText: String, val positiveValue: String)

/** The member's points; a tap leads to the rewards to ask for. */
@Composable
fun PointsCard(pointsCardData: PointsCardData, modifier: Modifier = Modifier, color: Color, onClick: () -> Unit) {
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), elevation = 4.dp) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label and value all the width endText leaves, so a long points
            // value wraps inside its column instead of pushing endText off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = pointsCardData.positive, style = labelTextStyle())
                // positiveValue is shown as given; no number formatting happens here.
                Text(text = pointsCardData.positiveValue, style = titleTextStyle(), color = color)
            }
            Text(text = pointsCardData.endText, color = color, style = bodyTextStyle())
        }
    }
}

/** A reward the member asked for: its picture, name, when it was asked for, and the way to its detail. */
@Composable
fun RedeemedRewardCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    buttonText: String,
    color: Color,
    imgRewardUrl: String,
    onClick: () -> Unit,
) {
    // A fixed 280 dp width, unlike the full-width RewardProductCard; the whole card takes the tap.
    Card(modifier = modifier.width(280.dp).clickable(onClick = onClick), elevation = 4.dp) {
        Column {
            // The same 120 dp cropped picture as RewardProductCard.
            AsyncImage(
                model = imgRewardUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(text = title, modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp), style = titleTextStyle())
            Text(text = subtitle, modifier = Modifier.padding(horizontal = 16.dp), style = labelTextStyle())
            // buttonText is coloured text, not a Button; the card's clickable takes its tap.
            Text(text = buttonText, modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp, end = 16.dp), color = color)
        }
    }
}

/** A filled button of the rewards section in the club's colours. */
@Composable
fun RewardsActionButton(modifier: Modifier = Modifier, actionName: String, color: Color, contentColor: Color, onActionClick: () -> Unit) {
    // The 48 dp height matches SecondaryButton; color fills the button and contentColor tints its
    // label.
    Button(
        onClick = onActionClick,
        modifier = modifier.height(48.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor),
    ) { Text(text = actionName) }
}

/** The rewards section while the member's points are read. */
@Composable
fun RewardsLoading(color: Color) {
    // Full width with the indicator centred, so it sits mid-section; the 24 dp padding adds room
    // around it.
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}
