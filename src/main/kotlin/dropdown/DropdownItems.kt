/*
 * Lists menu entries as DropdownMenuItems in a Column, styled by one shared TextStyle, and reports
 * taps by position rather than by text.
 */
package dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** How the entries of a dropdown menu are written. */
data class DropdownItemsStyle(val textStyle: TextStyle = TextStyle.Default)

/** The entries of an open dropdown menu; a tap hands on the entry's index. */
@Composable
fun DropdownItemsList(
    items: List<String>,
    modifier: Modifier = Modifier,
    style: DropdownItemsStyle = DropdownItemsStyle(),
    onItemSelected: (Int) -> Unit
) {
    Column(modifier = modifier) {
        // The index is the entry's position in items, so equal strings stay distinguishable; an
        // empty list draws nothing.
        items.forEachIndexed { index, item ->
            DropdownMenuItem(onClick = { onItemSelected(index) }) {
                Text(item, style = style.textStyle)
            }
        }
    }
}
