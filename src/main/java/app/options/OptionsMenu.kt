/*
 * Draws a column with a centered handle icon on top, then one icon-and-text button for each entry
 * of the given map. The entry's Boolean marks its button as selected, and a click passes that
 * entry's ItemAction key to the caller.
 */
package app.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.IconTextButton
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.proyecto.sportclub.custom.R

@Composable
fun OptionsMenu(listOptions: Map<ItemAction, Boolean>, onActionClick: (ItemAction) -> Unit) {

    Column(modifier = Modifier.padding(bottom = 24.dp)) {

        // Aligning the Row inside the Column centers the handle; its empty content description
        // gives the icon no spoken label.
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_sheet_handle),
                contentDescription = "",
                modifier = Modifier.padding(end = 0.dp),
                tint = colorResource(id = R.color.gray_tint_icon),
            )
        }

        // Buttons appear in the map's iteration order, so the caller decides their order; each
        // click lambda keeps its own entry's key.
        listOptions.entries.forEach {
            IconTextButton(
                icon = painterResource(id = it.key.iconRes),
                text = stringResource(id = it.key.textRes),
                selected = it.value,
            ) { onActionClick(it.key) }
        }
    }
}
