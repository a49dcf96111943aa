/*
 * Renders a card with a title and count on its first row, a date on the second, and an optional
 * collapsible section below. Tapping the card flips a remembered expanded flag, which both rotates
 * an arrow icon and shows or hides that section. The arrow, the section and the tap handling exist
 * only when a non-blank subtitle or info action is passed; otherwise the card stays static.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.captionTextStyle
import theme.titleTextStyle

@Composable
fun ExpandableInfoCard(
    modifier: Modifier = Modifier,
    title: String,
    date: String,
    count: String,
    subtitle: String? = null,
    infoAction: String? = null,
    icon: Painter,
) {
    // Starts collapsed; remember keeps the flag across recompositions, but it resets when the card
    // leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    // Blank strings count as absent, so subtitle "  " with infoAction null gives a card that
    // cannot expand.
    val hasExtraInfo = !subtitle.isNullOrBlank() || !infoAction.isNullOrBlank()

    // Turns the arrow half a turn over 400 ms, from 0 degrees when collapsed to 180 when expanded.
    val animatedRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400),
    )

    // With clickable disabled for cards without extra info, taps do nothing and isExpanded stays
    // false.
    Column(
        modifier = modifier
            .clickable(enabled = hasExtraInfo) {
                isExpanded = !isExpanded
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Long titles are cut to two lines with an ellipsis, while SpaceBetween pushes the
            // count to the far end.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleTextStyle(),
            )
            Text(text = count, style = titleTextStyle())
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = date, style = bodyTextStyle())
            if (hasExtraInfo) {
                // The arrow appears only on expandable cards, so it always hints at a section that
                // can open.
                Icon(
                    painter = painterResource(R.drawable.ic_drop_down_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(animatedRotation),
                )
            }
        }

        // This outer check keeps AnimatedVisibility out of the composition entirely for static
        // cards.
        if (hasExtraInfo) {
            AnimatedVisibility(
                visible = isExpanded,
            ) {
                Column {
                    // A blank subtitle is skipped, so the expanded section may hold only the icon
                    // row.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                            style = bodyTextStyle(),
                        )
                    }
                    // The icon row shows whenever the card is expanded, even when only a subtitle
                    // was given.
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painter = icon, contentDescription = null)
                        // With a blank infoAction the label falls back to the txt_automatic
                        // string, so a subtitle-only card still shows text beside the icon.
                        Text(
                            text = if (infoAction.isNullOrBlank()) {
                                stringResource(R.string.txt_automatic)
                            } else {
                                infoAction
                            },
                            modifier = Modifier.padding(start = 8.dp),
                            style = captionTextStyle(),
                        )
                    }
                }
            }
        }
        Divider(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp))
    }
}
