/*
 * Draws a full-width card with a title row, an optional trailing control and a body text below. A
 * tap on the card calls onClickCard and a long press calls onClickActionSection, both only while
 * enabled is true. The trailing control is picked by priority. A non-null icon wins, and clicking
 * it calls onClickActionSection. Otherwise hasAction shows an action image whose click calls
 * onClickCard, styled by isHighlighted.
 */
package app.galvetia.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.titleTextStyle
import vectors.highlightedActionIcon
import icons.actionIcon

/**
 * The opt-in covers combinedClickable, which the foundation library marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    tint: Color,
    titleSection: String,
    bodyString: String,
    icon: ImageVector? = null,
    enabled: Boolean = false,
    hasAction: Boolean = false,
    isHighlighted: Boolean = false,
    onClickCard: ()->Unit,
    onClickActionSection: ()->Unit
){
    // One shape is shared by the shadow and the Surface so that their rounded corners match.
    val shape = RoundedCornerShape(3.dp)
    // enabled defaults to false, so a caller that omits it gets a card that ignores both tap and
    // long press. The shadow uses clip = true, so what is drawn after it is clipped to the 3 dp
    // corners.
    var mod = modifier
        .background(colorResource(id = R.color.gray))
        .shadow(3.dp, shape, true)
        .fillMaxWidth()
        .combinedClickable(
            enabled = enabled,
            onLongClick = onClickActionSection,
            onClick = onClickCard
        )

    // The Surface takes the prepared modifier, so its width and its tap and long-press handling
    // come from mod.
    Surface(
        shape = shape,
        elevation = 3.dp,
        modifier = mod
    ){
        // Inner padding keeps the title and body 16 dp from the sides and 8 dp from the top and
        // bottom.
        Column(modifier = Modifier
            .background(colorResource(id = R.color.gray))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)) {
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray))
                    .padding(bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = titleSection, style = titleTextStyle())
                // The weight with fill = true takes all width left after the title, which pushes
                // the trailing control to the right edge.
                Spacer(modifier = Modifier.weight(1f, true))
                Box {
                    // This row is clickable only when an icon is given and the card is enabled.
                    // With a null icon, clicks come from the images inside it instead.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(icon != null && enabled) { onClickActionSection() },
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // A non-null icon takes priority, so hasAction and isHighlighted are
                        // ignored. When the card is disabled, the icon is drawn in the
                        // edit-parameters gray instead of tint.
                        if(icon != null){
                            Icon(
                                imageVector = icon,
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 8.dp),
                                tint = if (enabled) tint else colorResource(id = R.color.gray_edit_parameters_active)
                            )
                        } else if(hasAction) {
                            // In the highlighted state the image is tinted with tint over a white
                            // circle, and a tap on it calls onClickCard.
                            if(isHighlighted){
                                Image(
                                    painter = highlightedActionIcon(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .alpha(1f)
                                        .background(colorResource(id = R.color.white), CircleShape)
                                        .clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(tint)
                                )
                            } else {
                                // In the plain state the image uses the fixed gray icon tint, so
                                // tint has no effect. With a null icon and hasAction false, the
                                // trailing row stays empty.
                                Image(
                                    painter = actionIcon(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(colorResource(id = R.color.gray_tint_icon))
                                )
                            }
                        }
                    }
                }
            }
            // The body text sits under the title row and spans the padded column width.
            Text(
                text = bodyString,
                style = bodyTextStyle()
            )
        }
    }
}
