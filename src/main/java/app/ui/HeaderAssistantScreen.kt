/*
 * Content lays out the three boxes of a ConfigThreeBoxData in a full-width row 96 dp tall.
 * ConfigBox draws each box as a 97 dp wide, rounded, gray column with head, title and footer texts
 * centered horizontally.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import theme.labelTextStyle
import theme.titleTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun Content(
    modifier: Modifier = Modifier,
    configData: ConfigThreeBoxData
) {
    // SpaceBetween pushes the outer boxes to the edges and splits the leftover width into two
    // equal gaps; on a 360 dp row the boxes take 291 dp, leaving two 34.5 dp gaps.
    Row(modifier = modifier.fillMaxWidth().height(96.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        ConfigBox(configData.leftBox)
        ConfigBox(configData.centerBox)
        ConfigBox(configData.rightBox)
    }
}

@Composable
private fun ConfigBox(box: ConfigBoxData) {
    Column(
        Modifier
            .width(97.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.gray_edit_parameters_normal)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(box.headText, Modifier.padding(top = 8.dp), style = labelTextStyle())

        Text(box.titleText, style = titleTextStyle())

        // The bottom padding matches the head text's 8 dp top padding.
        Text(box.footerText, Modifier.padding(bottom = 8.dp), style = labelTextStyle())
    }
}
