/*
 * Shows the txt_not_content_virtual_classes message in the body text style.
 */
package app.video.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle

@Composable
fun NoDalvoTixContent() {
    // The text gets 16 dp at start and end and 24 dp below, with nothing on top.
    Text(
        text = stringResource(R.string.txt_not_content_virtual_classes),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        style = bodyTextStyle()
    )
}
