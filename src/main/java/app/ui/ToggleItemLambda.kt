/*
 * Holds the arguments for a TextActionButton so they can be passed along as a no-argument
 * composable lambda.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.TextActionButton

class ToggleItemLambda(
    private val flags: Int,
    private val flagsExtra: Int,
    private val color: Color,
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Sends flags with the lowest bit set: 4 becomes 5, and 5 stays 5.
        TextActionButton(
            flags or 1,
            flagsExtra,
            color,
            modifier,
            text,
            onClick,
            enabled,
        )
    }
}
