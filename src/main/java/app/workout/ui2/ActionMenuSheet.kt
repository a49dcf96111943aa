/*
 * Draws one card row: a coloured band, a name of up to two lines, and a trailing icon, all inside
 * a ClickableSurface. Taps, long presses and the icon's own click go to different callbacks,
 * chosen by the showBadge, showDivider and locked flags. The same flags pick the trailing icon and
 * decide whether the overlay is drawn. Elevation animates with expanded.
 */
package app.workout.ui2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.galvetia.ui.ClickableSurface
import app.galvetia.ui.icons.lockedIcon
import app.galvetia.ui.icons.menuIcon
import app.galvetia.ui.icons.selectedIcon
import app.galvetia.ui.icons.unselectedIcon
import app.galvetia.ui.theme.cardTitleStyle
import com.proyecto.sportclub.custom.R

@Composable
fun ActionMenuSheet(
    modifier: Modifier = Modifier,
    color: Color,
    enabled: Boolean = true,
    interactive: Boolean = true,
    showBadge: Boolean = false,
    showDivider: Boolean = false,
    selected: Boolean = false,
    onClickMenuActions: () -> Unit,
    onPrimaryAction: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    name: String,
    expanded: Boolean = false,
    locked: Boolean = false
) {
    val onCancel = onDismiss

    // Yields a State that animates toward 16.dp when expanded is true and back to 3.dp when it is
    // false; the State itself is handed to the surface.
    val elevation = animateDpAsState(if (expanded) 16.dp else 3.dp)

    // Long-press handler: it opens the menu only while no badge is shown, so in both badge modes a
    // long press does nothing.
    val onAction = {
        if (!showBadge) {
            onClickMenuActions()
        }
    }

    // Tap handler: with showBadge and showDivider both true it calls onDismiss; in every other
    // case it calls onPrimaryAction, or does nothing when that is null. For example, showBadge =
    // true with showDivider = false still reaches onPrimaryAction.
    val onSecondary: () -> Unit = {
        if (showBadge && showDivider) onCancel() else onPrimaryAction?.invoke()
    }

    // The surface gets enabled = !locked, so only locked governs it; the enabled parameter affects
    // only the menu icon further down.
    ClickableSurface(
        modifier = modifier,
        enabled = !locked,
        onLongClick = onAction,
        onClick = onSecondary,
        interactive = interactive,
        cornerRadius = 5.dp,
        elevation = elevation
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 1.dp, max = 46.dp)
                .background(colorResource(R.color.gray))
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 6.dp band on the leading edge that stretches to the row's height.
                Box(
                    modifier = Modifier
                        .width(6.dp)
                        .fillMaxHeight()
                        .background(colorResource(R.color.block_band))
                )
                // The weight gives the title all width left between the band and the icon, so a
                // long name is ellipsized instead of pushing the icon out.
                Text(
                    text = name,
                    style = cardTitleStyle(),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A fixed 20.dp slot clipped to a circle that holds whichever trailing icon is
                // chosen below.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                ) {
                    // Priority order: locked wins over everything, then selection mode (badge with
                    // divider), then the menu icon.
                    if (locked) {
                        Icon(lockedIcon, contentDescription = null, tint = color)
                    } else if (showBadge && showDivider) {
                        // When selected, the icon is tinted with color over a white circle; when
                        // not, it uses the gray icon tint.
                        if (selected) {
                            Image(
                                selectedIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .align(Alignment.CenterEnd)
                                    .background(colorResource(R.color.white), CircleShape),
                                colorFilter = ColorFilter.tint(color)
                            )
                        } else {
                            Image(
                                unselectedIcon,
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                            )
                        }
                    } else {
                        // Its click calls onClickMenuActions directly rather than through
                        // onAction. This branch is also reached with showBadge true and
                        // showDivider false, and there the icon still opens the menu. When enabled
                        // is false, the icon is grayed and ignores clicks.
                        Icon(
                            imageVector = menuIcon,
                            contentDescription = null,
                            tint = if (enabled) color else colorResource(R.color.gray_edit_parameters_active),
                            modifier = Modifier.clickable(enabled = enabled) { onClickMenuActions() }
                        )
                    }
                }
            }
            // Drawn over the whole row while the badge is shown without the divider
            CardOverlay(Modifier.fillMaxSize(), showBadge && !showDivider)
        }
    }
}
