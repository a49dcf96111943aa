/*
 * A Material 3 button that always spans the full width at 48dp high with 8dp corners. It draws its
 * icon and then its text, both in contentColor.
 */
package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/** A filled full-width button with an icon before its text, in the club's colours. */
@Composable
fun IconTextButton(
    text: String,
    icon: Painter,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(16.dp)
) {
    // The default modifier only adds a 16dp margin around the button; passing any modifier
    // replaces it, so Modifier alone gives none. fillMaxWidth and the 48dp height are appended to
    // whichever modifier arrives.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor)
    ) {
        // The tint is set to contentColor explicitly so that icon and text always match.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = buttonTextStyle())
    }
}
