/*
 * Shows centered text in the k1_2.b style, colored with the packed Compose color textColor when
 * enabled and with the corporate_text_color resource otherwise; enabled changes only the color and
 * nothing here handles clicks.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.proyecto.sportclub.custom.R

@Composable
fun TextButtonContent(
    enabled: Boolean,
    textColor: ULong,
    text: String
) {
    Text(
        text = text,
        color = if (enabled) {
            Color(textColor)
        } else {
            colorResource(R.color.corporate_text_color)
        },
        textAlign = TextAlign.Center,
        style = k1_2.b(currentComposer)
    )
}
