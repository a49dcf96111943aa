/*
 * Draws one expandable card row: an icon, the label followed by the value and its unit, and, when
 * extra is non-null, a rotating arrow plus text revealed beneath the row. A remembered boolean,
 * flipped by every card click, is the only state. Clicks flip it even when extra is null, but
 * nothing visible changes then. Because the flag lives in remember, it resets whenever the item
 * leaves composition.
 */
package app.compose.healthstatus

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.ClickableCard
import com.proyecto.sportclub.custom.R
import theme.cardTextStyle

/**
 * Card row with a label and a value; when extra is given, a tap expands it and turns the arrow.
 */
@Composable
fun HealthStatusItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    data: String,
    dataSymbol: String,
    extra: String? = null
) {
    // One flag drives both the arrow angle and the visibility of the extra text.
    val dropDownRotation = remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees over 400 ms, so the arrow points up when expanded.
    val arrowRotationAngle by animateFloatAsState(
        targetValue =
            if (dropDownRotation.value) 180f
            else 0f,
        animationSpec =
            tween(
                400, easing = LinearOutSlowInEasing
            )
    )
    // fillMaxWidth is chained after the caller's modifier, so the card spans whatever width that
    // modifier leaves available.
    ClickableCard(
        modifier = modifier.fillMaxWidth(),
        onClick = { dropDownRotation.value = !dropDownRotation.value },
    ) {
        // Header row and extra text stack vertically on one background, so the expanded text
        // appears inside the same card, beneath the row.
        Column(
            modifier =
            Modifier.background(
                colorResource(R.color.background_card_details),
                RectangleShape
            )
        ) {
            // Only vertical padding is set here. Horizontal spacing comes from the icon's and
            // arrow's own 16 dp horizontal padding.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                Modifier
                    .padding(
                        vertical = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                // A null content description makes accessibility services skip the icon, so the
                // label text carries the meaning.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .padding(
                            horizontal = 16.dp
                        )
                        .size(22.dp)
                )
                // weight(1f) gives this row all the width left after the icon and the trailing
                // arrow or spacer, so the trailing element stays at the right edge.
                Row(modifier = Modifier.weight(1f)) {
                    Text(
                        text = text,
                        style = cardTextStyle()
                    )
                    // Joins the value and its symbol with one space, e.g. "72 bpm".
                    Text(
                        text = "%s %s".format(data, dataSymbol),
                        style = cardTextStyle()
                    )
                }
                // Without extra there is no arrow, and a 24 dp spacer keeps the right edge
                // aligned.
                extra?.let {
                    // Rotation is chained after the padding, so it applies inside the padded area
                    // and the arrow turns about its own centre.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .padding(
                                horizontal = 16.dp
                            ).rotate(arrowRotationAngle)
                    )
                } ?: Spacer(
                    modifier = Modifier.width(24.dp)
                )
            }
            // Extra text is only composed when present, and is shown while expanded.
            extra?.let {
                // Inside the Column this resolves to the ColumnScope overload, whose default
                // transitions fade and expand or shrink vertically, so the card grows and shrinks
                // smoothly.
                AnimatedVisibility(
                    visible = dropDownRotation.value
                ) {
                    // Passes it, the non-null extra, so AnimatedVisibilityContent never receives
                    // null.
                    AnimatedVisibilityContent(extra = it)
                }
            }
        }
    }
}
