/*
 * Wraps PrimaryButton for the 2FA settings screen, passing every argument through unchanged.
 */
package app.torviren

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.PrimaryButton

/** The bottom button of the 2FA settings screen: enabled once an option is chosen. */
@Composable
fun AuthButtonContent(
    primaryColor: Color,
    secondaryColor: Color,
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    modifier: Modifier
) {
    // primaryColor is passed as PrimaryButton's backgroundColor and secondaryColor as its
    // contentColor.
    PrimaryButton(
        backgroundColor = primaryColor,
        contentColor = secondaryColor,
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = enabled
    )
}
