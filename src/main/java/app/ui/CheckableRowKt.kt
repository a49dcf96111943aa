/*
 * Draws one full-width row with a checkbox, an optional gap and a label, and reports each check
 * change to onClickItem along with the row's position. Both the row click and the checkbox report
 * the requested new state, so the caller owns checked and must recompose with the updated value.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.rowTextStyle

@Composable
fun CheckableRow(
    modifier: Modifier = Modifier,
    name: String,
    position: Int,
    checked: Boolean,
    color: Color,
    config: Dp? = null,
    onClickItem : (Boolean, Int) -> Unit
){
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The whole row toggles, so tapping the label works too: with checked false, a tap
                // sends (true, position).
                onClickItem.invoke(!checked, position)
            },
        verticalAlignment = Alignment.CenterVertically
    ){
        Checkbox(checked = checked, onCheckedChange = {
            onClickItem.invoke(it, position)
        },
            colors = CheckboxDefaults.colors(checkedColor = color))

        // A null config gives a zero-width gap.
        Spacer(modifier = Modifier.width(config ?: 0.dp))
        Text(text = name,
            modifier = Modifier.padding(vertical = 16.dp),
            style = rowTextStyle())
    }
}
