/*
 * Three rows of the rewards section: a clickable catalogue card whose picture Coil loads from a
 * URL, a clickable referral row, and a static referral status row. They take ready-made strings,
 * colours and icons; the caller formats points and units and handles every tap through the lambda
 * it passes.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.labelTextStyle
import theme.titleTextStyle

/** A reward of the catalogue: its picture, name, cost, units left and the action that opens it. */
@Composable
fun RewardProductCard(
    modifier: Modifier,
    title: String,
    points: String,
    units: String,
    actionText: String,
    color: Color,
    photo: String,
    onClick: () -> Unit,
) {
    // clickable covers the whole card, so a tap on the picture or any text calls onClick;
    // fillMaxWidth and clickable follow whatever the caller's modifier sets.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), elevation = 4.dp) {
        Column {
            // A fixed 120 dp height with Crop fills the width whatever the picture's shape,
            // trimming what overflows; a null contentDescription leaves the picture out of
            // accessibility.
            AsyncImage(
                model = photo,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(text = title, modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp), style = titleTextStyle())
            // SpaceBetween puts points at the start edge and units at the end.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = points, style = bodyTextStyle())
                Text(text = units, style = labelTextStyle())
            }
            // actionText is coloured text, not a button; the card's clickable takes its tap.
            Text(text = actionText, modifier = Modifier.padding(start = 16.dp, bottom = 12.dp, end = 16.dp), color = color)
        }
    }
}

/** An invited friend whose guest pass has a QR: a tap opens the pass. */
@Composable
fun ReferralAvatarSection(color: Color, onReferralClick: () -> Unit, rewardName: String) {
    // clickable comes before padding, so the 16 dp margin also takes the tap and shows the ripple.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onReferralClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(R.drawable.ic_user), contentDescription = null, tint = color, modifier = Modifier.size(32.dp))
        Text(text = rewardName, modifier = Modifier.padding(start = 16.dp), style = bodyTextStyle())
    }
}

/** An invited friend and where their invitation stands. */
@Composable
fun ReferralInfoCard(title: String, status: String, icon: Painter, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's colour tints both the icon and the status text.
        Icon(painter = icon, contentDescription = null, tint = color, modifier = Modifier.size(32.dp))
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = title, style = bodyTextStyle())
            Text(text = status, color = color, style = labelTextStyle())
        }
    }
}
