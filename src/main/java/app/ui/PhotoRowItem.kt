/*
 * Draws one selectable list row: a round remote photo on the left, then a one-line title and
 * subtitle, then a switch, with a divider underneath. Tapping the row and flipping the switch both
 * call clickRow, and the switch shows only the `checked` value passed in. The caller therefore
 * owns the on/off state and must recompose with the new value. The switch's on color comes from
 * `color`; it is passed to switchColors together with the gray color resource.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import controls.switchColors
import styles.rowSubtitleStyle
import styles.rowTitleStyle

@Composable
fun photoRow(
    photo : String,
    title: String,
    subtitle: String,
    checked : Boolean,
    modifier: Modifier = Modifier,
    color : Color,
    clickRow : () -> Unit
){
    Column(modifier) {
        // The row is at most 88dp tall, and a tap anywhere on it calls clickRow.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(0.dp, 88.dp)
                .padding(top = 8.dp)
                .clickable { clickRow() }
        ) {
            // Filling the row height lets the photo sit centered vertically. With 8dp padding on
            // each side, the 50dp image makes this column 66dp wide.
            Box(
                Modifier
                    .fillMaxHeight()
                    .padding(8.dp)
            ) {
                // The context is read from the composition because Coil's ImageRequest.Builder
                // needs it.
                val context = LocalContext.current
                // The `photo` string is passed to Coil as the request data. The image is cropped
                // to fill a 50dp circle, and it has no content description, so screen readers skip
                // it.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(photo).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
            // This row takes the width left after the photo. SpaceBetween pushes the switch to the
            // far end, 32dp in from the edge.
            Row(
                Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, end = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16dp end padding keeps ellipsized text from running into the switch.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Each text is limited to one line with an ellipsis, so long values cannot
                    // make the row taller than its cap.
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = rowTitleStyle()
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = rowSubtitleStyle()
                    )
                }
                // The new value from onCheckedChange is ignored. The switch stays at `checked`
                // until the caller recomposes with a changed value.
                Switch(
                    checked = checked,
                    onCheckedChange = {
                        clickRow()
                    },
                    colors = switchColors(color, colorResource(R.color.gray))
                )
            }
        }
        // The divider starts 72dp in, past the 66dp photo column, so it runs only under the text.
        ListDivider(Modifier.padding(start = 72.dp))
    }
}
