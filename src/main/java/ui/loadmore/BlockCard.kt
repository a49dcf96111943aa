/*
 * Renders a selectable, chip-like card: an outlined rounded box around a clickable row holding an
 * optional icon and a title. The selected flag switches all the colors at once. When selected, the
 * border and fill take backgroundColor and the icon and text take contentColor. Otherwise the
 * border, icon and text use the block_band color over a white fill.
 */
package ui.loadmore

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle as textStyle

@Composable
fun BlockCard(modifier: Modifier = Modifier, icon: Painter? = null, title : String, enabled: Boolean, selected: Boolean, backgroundColor : Color, contentColor: Color, onClick: ()-> Unit){

    // The border is drawn on the outer Box with the same 7dp corner radius as the inner clip, so
    // the outline and the fill line up.
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = if (selected) backgroundColor else colorResource(id = R.color.block_band) ),
                shape = RoundedCornerShape(size = 7.dp) )
        ,
    ){

        // Clipping comes before background and clickable, so the fill and the pressed area stay
        // inside the rounded corners; enabled only gates clicks and never changes the colors.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(size = 7.dp))
                .background( color = if (selected) backgroundColor else colorResource(id = R.color.white) )
                .clickable(enabled = enabled, onClick = { onClick() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        )
        {

            // With a null icon the row holds only the text, which keeps its own 12dp start
            // padding.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = "",
                    tint = if (selected) contentColor else colorResource(id = R.color.block_band),
                    modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp)
                )
            }

            Text(
                text = title,
                color = if (selected) contentColor else colorResource(id = R.color.block_band),
                modifier = Modifier.padding(12.dp, 6.dp, 12.dp, 6.dp),
                style = textStyle()
            )
        }

    }
}
