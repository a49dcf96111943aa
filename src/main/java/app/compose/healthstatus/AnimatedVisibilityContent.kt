/*
 * Shows the given extra text inside an animated visibility block, padded 16dp on the sides and
 * bottom and 8dp on top, in the expanded text style.
 */
package app.compose.healthstatus

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.expandedTextStyle

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
  extra: String,
) {
  Text(
    text = extra,
    modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
    style = expandedTextStyle()
  )
}
