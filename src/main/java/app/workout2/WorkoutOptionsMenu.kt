/*
 * Draws the options menu: a centred header icon above one icon-and-label button for each map
 * entry, in the map's iteration order. Each button reports its action through onActionClick. The
 * entry's Boolean goes to IconTextButton as its third positional argument.
 */
package app.workout2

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
import com.proyecto.sportclub.custom.R
import icons.optionsHeaderIcon

@Composable
fun renderOptions(
    listOptions: Map<WorkoutAction, Boolean>,
    onActionClick: (WorkoutAction) -> Unit
) {
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Icon(
                imageVector = optionsHeaderIcon(),
                contentDescription = "",
                modifier = Modifier.padding(end = 0.dp),
                tint = colorResource(R.color.gray_tint_icon)
            )
        }
        // Each click lambda captures its own action, so a button always reports the entry it was
        // drawn for.
        listOptions.forEach { (action, enabled) ->
            IconTextButton(
                icon = painterResource(action.iconRes),
                text = stringResource(action.labelRes),
                enabled,
                onClick = { onActionClick(action) }
            )
        }
    }
}
