/*
 * Lays out a section header above caller-supplied content in a full-width column. The title and
 * the optional icon are separate tap targets, so a tap on one never fires the other's callback.
 */
package app.galvetia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.titleTextStyle

/**
 * A titled section: the title, an edit icon in [color] when [editable], and the [content] below.
 * A tap on the title opens the detail ([onDetail]), one on the icon the editor ([onEdit]).
 */
@Composable
fun TitleCard(
    color: Long,
    title: String,
    icon: Painter,
    editable: Boolean,
    onEdit: () -> Unit,
    onDetail: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        // The row centres the icon vertically against the title's text.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the icon leaves, which keeps the icon at
            // the right edge and makes the whole title width tappable.
            Text(title, style = titleTextStyle(), modifier = Modifier.weight(1f).clickable(onClick = onDetail))
            if (editable) {
                // color is read as an ARGB Long, so 0xFF000000 gives opaque black. The title also
                // serves as the icon's content description.
                Icon(icon, contentDescription = title, tint = Color(color), modifier = Modifier.size(24.dp).clickable(onClick = onEdit))
            }
        }
        // The content runs in the column's scope, so it stacks below the header and can use
        // ColumnScope modifiers.
        content()
    }
}
