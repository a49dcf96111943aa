/*
 * Draws a full-width week strip: a row of day cells centred in a ConstraintLayout, with an arrow
 * on each side. It keeps no state of its own; the caller supplies the days, selected position and
 * colours, and learns of taps through the three callbacks.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cells.DayCell
import com.proyecto.sportclub.custom.R

@Composable
fun WeekView(
    modifier: Modifier = Modifier,
    day: Int,
    time: Long,
    weekDays: List<Pair<Int, String>>,
    selectedIndex: Int,
    listWeekResources: List<String>,
    onClickDay: (Int) -> Unit,
    onPreviousWeekObserver: () -> Unit,
    onNextWeekObserver: () -> Unit
) {
    // The day value serves as a colour resource id for this background and is passed to every cell
    // as its background colour resource too.
    ConstraintLayout(modifier = modifier.fillMaxWidth().background(colorResource(id = day))) {
        val (previousWeek, nextWeek, week) = createRefs()

        Icon(
            painterResource(id = R.drawable.ic_arrow_v5),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(previousWeek) {
                    start.linkTo(parent.start)
                    // Linking start to the parent and end to the row centres the arrow in the gap
                    // left of the row; its bottom sits 8dp above the row's bottom.
                    bottom.linkTo(week.bottom, 8.dp)
                    end.linkTo(week.start)
                }
                .width(24.dp)
                .height(37.dp)
                .clickable { onPreviousWeekObserver() }
        )

        Row(
            modifier = Modifier.constrainAs(week) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // Selection and onClickDay use the position in weekDays, while pair.first only indexes
            // listWeekResources and must be in bounds or this throws; with weekDays [(3, "Thu")]
            // and selectedIndex 0, that cell is selected and a tap reports 0.
            weekDays.forEachIndexed { index, pair ->
                DayCell(
                    pair.second,
                    listWeekResources[pair.first],
                    selected = selectedIndex == index,
                    selectedColor = time,
                    backgroundColorRes = day,
                    onClick = { onClickDay(index) }
                )
            }
        }

        // The next arrow reuses the previous arrow's drawable, turned 180 degrees.
        Icon(
            painterResource(id = R.drawable.ic_arrow_v5),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(nextWeek) {
                    end.linkTo(parent.end)
                    bottom.linkTo(week.bottom, 8.dp)
                    start.linkTo(week.end)
                }
                .width(24.dp)
                .height(37.dp)
                .rotate(180f)
                .clickable { onNextWeekObserver() }
        )
    }
}
