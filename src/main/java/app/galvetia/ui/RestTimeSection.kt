/*
 * Renders a card that shows a rest time and lets the user change it through TimeSelectDialog. Two
 * remembered states tie the pieces together: setTime holds the value shown in the card, and
 * showInput decides whether the dialog is displayed. Tapping the card or the edit icon while
 * enabled flips showInput. Confirming in the dialog writes the chosen time into setTime, reports
 * it through timeSelected and closes the dialog, while cancelling only closes it.
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import dialog.TimeSelectDialog
import theme.restLabelStyle
import theme.restValueStyle
import app.picker.Time
import app.picker.TimeValue

/**
 * When enabled is false the card ignores taps and the edit icon takes the disabled tint; a tap on
 * the icon then calls onDisabledEdit instead of opening the dialog.
 */
@Composable
fun showRestTime(modifier: Modifier = Modifier,
                 timeValue: TimeValue = Time(0, 0, 0),
                 enabled: Boolean = false,
                 color: Color,
                 onDisabledEdit: (Boolean) -> Unit,
                 timeSelected: (TimeValue) -> Unit,
){
    // Seeded once from timeValue; because remember takes no key, a different timeValue passed on a
    // later recomposition does not replace what is shown, and only a confirmed dialog choice
    // changes it.
    val setTime = remember {
        mutableStateOf(timeValue)
    }

    // Whether the time selection dialog is shown
    val showInput = remember {
        // Starts false so the dialog stays hidden until a tap flips it; onCancel and onConfirm
        // both set it back to false.
        mutableStateOf(false)
    }

    //CARD
    Card(modifier = modifier
        .background(colorResource(id = R.color.white))
        .shadow(3.dp, RoundedCornerShape(4.dp), true)
        .fillMaxWidth()
        .clickable(enabled = enabled) {
            // Toggling rather than setting true means a second tap on the card while the state is
            // true turns it back to false.
            showInput.value = !showInput.value
        },
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp) {

        Column(modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {

            //HEADER
            Row(modifier = Modifier
                .background(colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //Icon
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(id = R.color.gray))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_timer),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp).size(16.dp),
                    )
                }
                //Title
                Text(text = stringResource(id = R.string.txt_rest_label),
                    modifier = Modifier.padding(start = 16.dp),
                    style = restLabelStyle())
                // Shows the last confirmed time, or timeValue before any confirmation, in whatever
                // form the value's toString gives.
                Text(text = setTime.value.toString(),
                    modifier = Modifier.padding(start = 16.dp),
                    style = restValueStyle())

                // Takes up the remaining width so the edit icon sits at the far end of the header
                // row.
                Spacer(modifier = Modifier.weight(1f))

                //Edit
                Box {
                    Row(modifier = Modifier
                        .clip(RoundedCornerShape(10))
                        .clickable { },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon has its own click handler, so it reacts even when the card's
                        // clickable is disabled, which is how the disabled case reaches
                        // onDisabledEdit.
                        Icon(modifier = Modifier
                            .clickable {
                                if (enabled) {
                                    showInput.value = !showInput.value
                                } else {
                                    // This branch runs only when enabled is false, so the argument
                                    // passed is always true.
                                    onDisabledEdit(!enabled)
                                }
                            },
                            painter = painterResource(id = R.drawable.ic_edit),
                            contentDescription ="",
                            tint = if (enabled) color else colorResource(id = R.color.status_gray_disable)
                        )
                    }
                }
            }
        }
    }

    //Input
    TimeSelectDialog(enabled = showInput.value,
        title = stringResource(id = R.string.txt_resttime_section),
        color = color,
        initialTime = timeValue,
        onCancel = {
            showInput.value = false
        },
        onConfirm = {
            setTime.value = it
            timeSelected(it)
            showInput.value = false
        }
    )
}
