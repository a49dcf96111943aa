/*
 * Lets a caller cover the screen while work runs. The color argument tints only the spinner, and
 * the backdrop always stays the white color resource.
 */
package app.poll.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.messageTextStyle
import com.proyecto.sportclub.custom.R

// Full-screen overlay with a centered progress indicator and an optional message
@Composable
fun PollRatingContent(visible: Boolean, color: Color, message: String? = null) {

    // When visible is false nothing is drawn at all, so callers get no overlay.
    if (visible) {
        // Filling all available space with an opaque background hides the content beneath for as
        // long as visible stays true.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            // Aligning the column inside the box centers the spinner and text as one group, both
            // vertically and horizontally.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = color)

                // A null message becomes an empty string, so the text slot is still laid out with
                // its 24 dp padding under the spinner.
                Text(
                    text = message ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    textAlign = TextAlign.Center,
                    style = messageTextStyle()
                )
            }
        }
    }
}
