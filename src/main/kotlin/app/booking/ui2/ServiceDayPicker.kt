package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day a service is booked on: the seven days from today, each under its weekday's letters
 * ([textWeek], Monday first); the tapped day is marked in [contentColor] (ARGB) and sent as
 * "yyyy-MM-dd". [enabled] false leaves the days untappable. [showDateGrid] asks for a picker of
 * any date above the row, which this row leaves out: the seven days always show.
 */
@Composable
fun WeekCalendar(
    showDateGrid: Boolean,
    contentColor: Long,
    backColor: Int,
    enabled: Boolean,
    textWeek: List<String>,
    onDateSelected: (String) -> Unit,
) {
    val days = remember {
        (0 until 7).map { offset -> Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) } }
    }
    var selected by remember { mutableStateOf(0) }
    val format = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    Row(
        modifier = Modifier.fillMaxWidth().background(colorResource(backColor)).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        days.forEachIndexed { index, day ->
            // Calendar's Sunday is 1; the labels run Monday to Sunday
            val label = textWeek.getOrElse((day.get(Calendar.DAY_OF_WEEK) + 5) % 7) { "" }
            val isSelected = index == selected
            Column(
                modifier = Modifier
                    .background(if (isSelected) Color(contentColor) else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable(enabled = enabled) {
                        selected = index
                        onDateSelected(format.format(day.time))
                    }
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val textColor = if (isSelected) Color.White else Color.Unspecified
                Text(label, color = textColor)
                Text(day.get(Calendar.DAY_OF_MONTH).toString(), color = textColor)
            }
        }
    }
}

/** The line under a service's details. */
@Composable
fun DividerDetail() {
    Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(com.proyecto.sportclub.custom.R.color.gray))
}
