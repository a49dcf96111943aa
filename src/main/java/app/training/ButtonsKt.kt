/*
 * Draws fixed-height labeled buttons with Compose and places two of them side by side.
 * DualButtonRow builds each half from ButtonWithLabel and passes it a weighted, padded modifier.
 * ButtonWithLabel then sets the height from a dimension resource and uses resource colors whenever
 * a button is disabled.
 */
package app.training

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.actionStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

/**
 * A button with label and on click action.
 */
@Composable
fun ButtonWithLabel(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    iconColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so the weight and padding from DualButtonRow shape the
    // outer slot. The height comes from a dimension resource, and the width fills whatever space
    // is left.
    val buttonModifier = modifier
        .background(Color.Unspecified)
        .height(dimensionResource(id = R.dimen.button_height_compose))
        .fillMaxWidth()

    // Clicks reach onClick only while enabled is true; a disabled button is still drawn but
    // ignores taps.
    Surface(
        modifier = buttonModifier.clickable(
            enabled = enabled,
            onClick = {
                onClick()
            }
        ),
        shape = RoundedCornerShape(5.dp),
        elevation = 3.dp,
    ) {
        // textColor fills the button background here, not the label; when disabled, the background
        // uses the corporate_text_color resource instead.
        Row (modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (enabled) textColor
                else colorResource(id = R.color.corporate_text_color)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                // iconColor colors the label text; a disabled button uses gray_tint_icon instead.
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = if (enabled) iconColor
                    else colorResource(id = R.color.gray_tint_icon),
                    style = actionStyle(),
                )
            }
        }
    }
}

/**
 * A group of two button at Row layout.
 */
@Composable
fun DualButtonRow(
    modifier: Modifier = Modifier,
    leftText: String,
    rightIconColor: Color,
    leftTextColor: Color,
    leftEnabled: Boolean = true,
    onClickLeft: () -> Unit,
    rightText: String,
    rightTextColor: Color,
    rightEnabled: Boolean = true,
    onClickRight: () -> Unit,
) {

    // The gray background behind both buttons shows through the padding around each one.
    Row (
        modifier = modifier
            .background(color = colorResource(id = R.color.gray)),
    ) {
        // A weight of 1 on each button splits the row width in half. Padding sits inside each
        // half, so 8dp plus 8dp makes a 16dp gap between the buttons, with 16dp at the outer
        // edges. Color.Unspecified leaves the label color to Text's style or content color.
        ButtonWithLabel(
            modifier = Modifier
                .weight(1f, true)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 16.dp,
                ),
            text = leftText,
            onClick = onClickLeft,
            enabled = leftEnabled,
            textColor = leftTextColor,
            iconColor = Color.Unspecified,
        )
        // Mirrors the left button, but its label takes rightIconColor.
        ButtonWithLabel(
            modifier = Modifier
                .weight(1f, true)
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            text = rightText,
            onClick = onClickRight,
            enabled = rightEnabled,
            textColor = rightTextColor,
            iconColor = rightIconColor,
        )

    }
}
