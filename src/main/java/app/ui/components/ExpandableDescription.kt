/*
 * Shows a "Description:" label above a text that starts collapsed to two lines with an ellipsis,
 * and tapping the block swaps it for the full text. Line count and the collapsed limit live in
 * remembered state that LineCountCallback fills from the first layout. That count decides whether
 * tapping and the rotating arrow are enabled at all.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.descriptionLabelStyle
import theme.descriptionTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun ExpandableDescription(
    modifier: Modifier = Modifier,
    description: String,
    color: Color
){

    var expanded by remember { mutableStateOf(false) }
    // Zero means not measured yet; the callback fills it once and then leaves it alone.
    val lineCount = remember { mutableStateOf(0) }
    // Starts unlimited so the first layout reports the real line count; after that it becomes 2
    // when the text has two or more lines.
    val maxLines = remember { mutableStateOf(Int.MAX_VALUE) }
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    // Strictly more than two: a 3-line text is cut to 2 and can expand, while a 2-line text
    // already fits and gets no arrow. Until measured, the count is 0 and the block cannot be
    // clicked.
    val canExpand = lineCount.value > 2

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable(enabled = canExpand) { expanded = !expanded }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.txt_description) + ":",
                style = descriptionLabelStyle()
            )

            if (canExpand) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(arrowRotation),
                    tint = color
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // The measurement only comes from this collapsed Text, which is shown first because
            // expanded starts false.
            AnimatedVisibility(visible = !expanded) {
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines.value,
                    onTextLayout = remember(lineCount, maxLines) {
                        LineCountCallback(
                            lineCount = lineCount,
                            maxLines = maxLines
                        )
                    },
                    style = descriptionTextStyle()
                )
            }

            // The full text has no line limit and is shown in place of the collapsed one, so both
            // never appear together.
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = description,
                    style = descriptionTextStyle()
                )
            }
        }
    }
}
