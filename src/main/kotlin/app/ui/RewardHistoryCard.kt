/*
 * Lays out one points-history entry as a column: title and points on one line, the date under
 * them, an optional description, then a small photo with an optional name. Every value arrives as
 * ready text, so any formatting of the points or the date is done before this call.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle
import theme.labelTextStyle
import theme.titleTextStyle

/** One movement of the points history: what, when, how many points, and who set it. */
@Suppress("LocalVariableName", "FunctionParameterNaming")
@Composable
fun RewardHistoryCard(
    reward_title: String,
    reward_date: String,
    reward_points: String,
    reward_description: String?,
    user_name: String?,
    user_photo: Painter,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // SpaceBetween pushes the title to the start of the line and the points to its end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = reward_title, style = titleTextStyle())
            Text(text = reward_points, style = titleTextStyle())
        }
        Text(text = reward_date, style = labelTextStyle())
        // A null description adds no line at all, so the card gets shorter instead of showing an
        // empty text.
        reward_description?.let { Text(text = it, style = bodyTextStyle()) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = user_photo, contentDescription = null, modifier = Modifier.size(16.dp))
            // A null or blank name leaves only the 16 dp photo, with no padding after it.
            user_name?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, modifier = Modifier.padding(start = 8.dp), style = labelTextStyle())
            }
        }
    }
}
