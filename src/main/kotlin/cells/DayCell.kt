/*
 * Stacks the day's letters, its number and a 24 by 3 dp bar in a centred column. The cell's
 * background comes from a colour resource, while the bar's colour is a raw ARGB Long. The whole
 * cell, padding included, reports taps through onClick.
 */
package cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * One day of the week row: the weekday's letters over the day of the month, on the [backgroundColorRes]
 * colour resource; the selected day carries a bar under it in [selectedColor], an ARGB colour.
 */
@Composable
fun DayCell(
    dayNumber: String,
    dayLetters: String,
    selected: Boolean,
    selectedColor: Long,
    backgroundColorRes: Int,
    onClick: () -> Unit
) {
    // Background and clickable come before padding, so the colour and the ripple also cover the
    // 6dp and 4dp padding.
    Column(
        modifier = Modifier
            .background(colorResource(backgroundColorRes))
            .clickable { onClick() }
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(dayLetters)
        Text(dayNumber)
        // The bar is always laid out, only transparent when not selected, so every cell has the
        // same height and the row does not shift on selection. selectedColor is read as
        // 0xAARRGGBB, e.g. 0xFFFF0000 is opaque red.
        Box(
            Modifier
                .padding(top = 4.dp)
                .width(24.dp)
                .height(3.dp)
                .background(if (selected) Color(selectedColor) else Color.Transparent, RoundedCornerShape(2.dp))
        )
    }
}
