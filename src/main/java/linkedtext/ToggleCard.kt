/*
 * Lays out a titled on/off row above a line of linked text, for a setting turned on by a switch
 * and explained with links. The switch is fully controlled: it shows isActive and reports taps
 * through changeIsActive, so it moves only when the caller passes a new value. The link color
 * styles both the switch and the links, which LinkedText builds from textResId and links.
 */
package linkedtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.sectionTitleStyle

@Composable
fun ToggleCard(
    modifier: Modifier = Modifier,
    title: String,
    isActive: Boolean,
    changeIsActive: (Boolean) -> Unit,
    linkColor: Color,
    textResId: Int,
    links: Map<String, String>
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1 and 0.25 split the row's width 4:1, so the title takes about 80% and the
            // switch about 20%, with the switch's start padding taken out of its own share.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                style = sectionTitleStyle().copy(fontSize = 16.sp)
            )


            Switch(
                checked = isActive,
                onCheckedChange = changeIsActive,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .weight(0.25f, true),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = linkColor,
                    checkedTrackColor = linkColor
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same 1 : 0.25 weights as the row above, so the right edge of the text lines
            // up with the title's.
            LinkedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true),
                linkColor = linkColor,
                textResId = textResId,
                links = links
            )
            // Takes the same space as the switch in the row above
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .weight(0.25f, true)
            )
        }
    }
}
