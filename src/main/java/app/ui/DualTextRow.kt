/*
 * Draws a gray horizontal bar holding one or two action buttons, in a standard and a compact
 * layout. Each button gets its share of the width through a Row weight, and a fixed 16dp spacer
 * sits between the two. The caller's modifier is applied first, then the gray background from the
 * color resource. When showRight is false only the left button is composed, so it takes all the
 * width left after the spacer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@androidx.compose.runtime.Composable
fun DualTextRow(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    leftText: String,
    leftEnabled: Boolean = true,
    leftIcon: androidx.compose.ui.graphics.painter.Painter? = null,
    onClickLeft: () -> Unit,
    rightText: String,
    rightIcon: androidx.compose.ui.graphics.painter.Painter? = null,
    rightEnabled: Boolean = true,
    leftColor: Long,
    rightColor: Long,
    onClickRight: () -> Unit,
    showRight: Boolean = true,
) {
    // Horizontal padding is only on the outer sides: start on the left button and end on the right
    // one. With the 16dp spacer this gives 16dp at both edges and between the buttons. The padding
    // sits inside each weighted slot.
    Row(
        modifier = modifier.background(colorResource(id = R.color.gray)),
        content = {
            ActionButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    ),
                text = leftText,
                icon = leftIcon,
                enabled = leftEnabled,
                backgroundColor = leftColor,
                contentColor = leftColor,
                onClick = onClickLeft,
            )
            Spacer(modifier = Modifier.width(16.dp))
            if (showRight) {
                // Both weights are 1f, so the width left after the spacer is split evenly. In a
                // 360dp row, 344dp remain and each button gets 172dp, including its padding.
                ActionButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 12.dp
                        ),
                    text = rightText,
                    icon = rightIcon,
                    backgroundColor = leftColor,
                    contentColor = rightColor,
                    enabled = rightEnabled,
                    onClick = onClickRight,
                )
            }
        })
}

/**
 * Same layout as DualTextRow, except that the buttons get no icon argument and the left button
 * takes a smaller weight.
 */
@androidx.compose.runtime.Composable
fun CompactDualTextRow(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    leftText: String,
    leftEnabled: Boolean = true,
    leftIcon: androidx.compose.ui.graphics.painter.Painter? = null,
    onClickLeft: () -> Unit,
    rightText: String,
    rightIcon: androidx.compose.ui.graphics.painter.Painter? = null,
    rightEnabled: Boolean = true,
    leftColor: Long,
    rightColor: Long,
    onClickRight: () -> Unit,
    showRight: Boolean = true,
) {
    // The icons are not shown in the compact variant.
    Row(
        modifier = modifier.background(colorResource(id = R.color.gray)),
        content = {
            ActionButton(
                modifier = Modifier
                    .weight(0.55f)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    ),
                text = leftText,
                enabled = leftEnabled,
                backgroundColor = leftColor,
                contentColor = leftColor,
                onClick = onClickLeft,
            )
            Spacer(modifier = Modifier.width(16.dp))
            if (showRight) {
                // The weights 0.55f and 1f share the width left after the spacer in that ratio. In
                // a 360dp row, the 344dp left become about 122dp for the left button and 222dp for
                // this one.
                ActionButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 12.dp
                        ),
                    text = rightText,
                    backgroundColor = leftColor,
                    contentColor = rightColor,
                    enabled = rightEnabled,
                    onClick = onClickRight,
                )
            }
        })
}
