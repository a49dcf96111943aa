/*
 * Renders the tappable header for picking a staff member: a label with a dropdown arrow, and a
 * divider under it while collapsed. The expanded flag is a MutableState owned by the caller, so a
 * tap here flips it for every reader of that state. The arrow's angle comes from a separate
 * State<Float> supplied by the caller, and this section only reads it.
 */
package app.poll2

import app.ui.Divider
import theme.labelTextStyle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

class StaffDropdownSection(
    private val expandedState: MutableState<Boolean>,
    private val arrowRotation: State<Float>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // clickable comes after padding in the chain, so only the inner area responds to taps, not
        // the 16 dp side margins. Each tap toggles the flag, for example false to true.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .clickable { expandedState.value = !expandedState.value },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.txt_hightlight_a_staff),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = labelTextStyle()
                )
                // With a null contentDescription, accessibility services announce only the label
                // text and not the arrow.
                Icon(
                    painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation.value)
                )
            }
            // The divider is drawn only while collapsed. Once expanded, nothing separates the
            // header row from what follows it.
            if (!expandedState.value) {
                Divider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
