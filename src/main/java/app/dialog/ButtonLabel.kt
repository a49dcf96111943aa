/*
 * Returns a RowScope content lambda, suitable for row-based button slots, that draws the text in
 * the body style.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.bodyTextStyle

fun ButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        style = bodyTextStyle()
    )
}
