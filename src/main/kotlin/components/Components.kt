/*
 * Shared Compose parts for dialogs and forms: a top bar whose only content is an optional close
 * button, a light grey divider, and a full-width button in the given colours. TopBarState's
 * defaults hide the close button and make its click do nothing.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.buttonTextStyle

/**
 * What the top bar of a dialog shows: only a close button, in the given colour.
 */
data class TopBarState(
    val showCloseButton: Boolean = false,
    val onCloseClick: () -> Unit = {},
    val closeIconColor: Color = Color.Black
)

/**
 * A bar in the club's dark colour with the close button at its start; elevation is the bar's shadow in dp.
 */
@Composable
fun TopBar(state: TopBarState, elevation: Int) {
    // The elevation arrives as a plain Int and is converted to dp here.
    TopAppBar(backgroundColor = colorResource(R.color.colorPrimaryDark), elevation = elevation.dp) {
        // With the button hidden, the bar is an empty coloured strip.
        if (state.showCloseButton) {
            IconButton(onClick = state.onCloseClick) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.txt_close),
                    tint = state.closeIconColor
                )
            }
        }
    }
}

/**
 * Unlike SeparatorLine, this divider sets no width, so the caller's modifier decides how long the
 * line is.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = Color.LightGray, thickness = 1.dp)
}

/**
 * The filled button of the club's colours.
 */
@Composable
fun TgButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color,
    textColor: Color
) {
    // The full width and 48dp height are appended to the caller's modifier; because only the
    // enabled colour pair is set, the disabled colours are Material's defaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor)
    ) {
        Text(text = text, style = buttonTextStyle())
    }
}
