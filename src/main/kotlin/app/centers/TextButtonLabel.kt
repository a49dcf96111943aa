/*
 * A filled Material button stretched to its parent's width, with colours chosen by the caller and
 * an optional disabled state.
 */
package app.centers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width button in [color] whose [text] is drawn in [textColor]. */
@Composable
fun TextButtonLabel(text: String, color: Color, textColor: Color, enabled: Boolean = true, onClick: () -> Unit) {
    // Only the enabled colours are given, so a disabled button falls back to Material's default
    // disabled colours.
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = textColor),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(text = text)
    }
}
