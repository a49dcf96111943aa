/*
 * A Material button with a fixed 48dp height and 8dp corners. It optionally draws an icon, then
 * its message in the button text style. The enabled and disabled looks both derive from the two
 * colours the caller gives.
 */
package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/** A filled button with an icon before its message, in the club's colours. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    textColor: Color,
    icon: Painter? = null,
    message: String,
    onClick: () -> Unit
) {
    // The disabled colours are the same colours at half alpha, so a disabled button keeps the
    // club's hue and only fades.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = 0.5f),
            disabledContentColor = textColor.copy(alpha = 0.5f)
        )
    ) {
        // With no icon, neither the icon nor its 8dp spacer is drawn, so the message starts right
        // at the button's content edge.
        icon?.let {
            Icon(painter = it, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = message, style = buttonTextStyle())
    }
}
