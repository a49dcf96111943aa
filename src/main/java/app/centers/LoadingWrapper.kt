/*
 * Shows QrCenterScreen with the given colours and click handler, and adds no loading logic of its
 * own.
 */
package app.centers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LoadingWrapper(
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    QrCenterScreen(
        backgroundColor = backgroundColor,
        textColor = textColor,
        onClick = onClick
    )
}
