/*
 * Draws a rounded, shadowed gray card with a title row, a divider and caller-supplied content
 * beneath. The title row's end slot holds a tinted icon when a painter is given, otherwise, if
 * requested, one of two action images. A tap on the card or on an action image calls onClickCard.
 * A long press on the card or a tap on the icon calls onClickActionSection. The enabled flag gates
 * the card gestures and the icon click, and picks the icon tint.
 */
package app.galvetia.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.icons.tintedActionIcon
import app.theme.titleTextStyle
import app.vectors.actionIcon
import app.ui.Divider

/**
 * With the default enabled false, the card takes neither taps nor long presses, and the icon is
 * gray and not clickable, so callers must pass true for the card gestures to fire.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun titleCard(
    modifier: Modifier = Modifier,
    color: Color,
    titleSection: String,
    icon: Painter? = null,
    enabled: Boolean = false,
    showAction : Boolean = false,
    actionTinted : Boolean = false,
    onClickCard : () -> Unit,
    onClickActionSection: () -> Unit,
    content: @Composable () -> Unit
) {
    // combinedClickable maps a tap to onClickCard and a long press to onClickActionSection, both
    // only while enabled; the shadow clips to the same 3dp rounded shape the Surface uses.
    Surface(
        modifier
            .background(colorResource(R.color.gray))
            .shadow(3.dp, shape = RoundedCornerShape(3.dp), clip = true)
            .fillMaxWidth()
            .combinedClickable(enabled, onLongClick = onClickActionSection, onClick = onClickCard),
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp
    ){
        Column(
            modifier = Modifier
                .background(colorResource(R.color.gray))
                .padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(colorResource(R.color.gray))
                    .padding(bottom = 16.dp)
            ) {
                Text(
                    text = titleSection,
                    style = titleTextStyle()
                )
                // The weighted spacer takes all leftover width, pushing the end slot to the row's
                // right edge.
                Spacer(Modifier.weight(1f))
                Box {
                    // This row is clickable only when an icon exists and enabled is true; the
                    // action images carry their own click handlers instead.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(enabled = icon != null && enabled, onClick = { onClickActionSection() })
                    ) {
                        /**
                         * Icono a la derecha
                         */
                        if (icon != null){
                            // Example: enabled true paints the icon in the card color, while false
                            // paints it in the gray parameter color.
                            val iconTint = if(enabled) color else colorResource(R.color.gray_edit_parameters_active)
                            Icon(icon, "", modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp), tint = iconTint)
                        }else{
                            // Reached only when icon is null; showAction false leaves the end slot
                            // empty, and actionTinted is then ignored.
                            if(showAction){
                                if(actionTinted){
                                    // aspectRatio 1 keeps the image square over a white circle;
                                    // its tap calls onClickCard whatever enabled is.
                                    Image(
                                        imageVector = tintedActionIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .aspectRatio(1f)
                                            .background(colorResource(R.color.white), CircleShape)
                                            .clickable { onClickCard() },
                                        colorFilter = ColorFilter.tint(color)
                                    )
                                }else{
                                    // This variant uses a fixed gray tint rather than the card
                                    // color, and it also calls onClickCard on any tap.
                                    Image(
                                        imageVector = actionIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .clickable { onClickCard() },
                                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                                    )
                                }
                            }
                        }
                    }
                }
            }
            Divider(Modifier.padding(0.dp, 0.dp, 0.dp, 4.dp))
            // Content is drawn below the divider, inside the column's 16dp padding.
            content()
        }
    }
}
