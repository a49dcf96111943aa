/*
 * Draws a full-width toggle item with ConstraintLayout: a switch on top, its label under it and a
 * divider to the label's right. Row taps and switch taps both call onClickItem with the requested
 * new state. The caller owns checked, so nothing changes on screen until the caller recomposes
 * with the new value.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.itemTextStyle

@Composable
fun ToggleItem(
    checked: Boolean,
    text: String,
    color: Color,
    onClickItem: (Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A row tap while unchecked sends true, the same value the switch itself would
                // report.
                onClickItem.invoke(!checked)
            },
                ) {
        val (
            switch,
            textItem,
            divider,
        ) = createRefs()
        Switch(checked = checked,
            onCheckedChange = onClickItem,
            modifier = Modifier.constrainAs(switch, TextConstraints),
            colors = SwitchDefaults.colors(checkedThumbColor = color),
        )
        Text(
            text = text,
            modifier = Modifier.constrainAs(textItem) {
                start.linkTo(switch.start)
                end.linkTo(switch.end)
                top.linkTo(switch.bottom, margin = 8.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                // Stretches the label vertically from 8 dp under the switch to 16 dp above the
                // parent's bottom.
                height = Dimension.fillToConstraints
            },
            style = itemTextStyle(),
        )
        Divider(modifier = Modifier.constrainAs(divider) {
            start.linkTo(textItem.end, margin = 20.dp)
            top.linkTo(textItem.top)
            bottom.linkTo(textItem.bottom, margin = 16.dp)
            height = Dimension.fillToConstraints
        })
    }
}
