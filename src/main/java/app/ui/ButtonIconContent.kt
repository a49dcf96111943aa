/*
 * Draws a full-width row with an optional 24dp icon and centered text, both in one color: the
 * caller's color when isIconTinted is true, otherwise the gray_tint_icon resource. The ULong goes
 * through Color(value), so it must be a packed Compose Color.value rather than an ARGB Int. The
 * text keeps the k1_2.b style with only its color replaced.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun ButtonIconContent(icon: Painter?, isIconTinted: Boolean, iconTintColor: ULong, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon no icon slot is emitted and the text spans the whole row.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (isIconTinted) {
                    Color(iconTintColor)
                } else {
                    colorResource(R.color.gray_tint_icon)
                }
            )
        }
        // fillMaxWidth here gets only the width left after the icon, so the text is centered in
        // that remaining space.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = k1_2.b(currentComposer).copy(
                color = if (!isIconTinted) {
                    colorResource(R.color.gray_tint_icon)
                } else {
                    Color(iconTintColor)
                }
            )
        )
    }
}
