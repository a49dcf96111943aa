/*
 * Wraps a Material Button with a fixed 48 dp height and a rounded shape, and passes the background
 * and text colours straight through.
 */
package app.utils

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/**
 * The filled button of a dialog's main action, in the club's colours.
 */
@Composable
fun ColorButton(
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Unlike PrimaryButton, its width comes only from the caller's modifier and no disabled
    // colours are given. A disabled button therefore uses ButtonDefaults' own disabled colours.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor)
    ) {
        Text(text = label, style = buttonTextStyle())
    }
}
