/*
 * Formats a day header for the notification history and falls back to the raw string when parsing
 * fails.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.TimeZoneData
import theme.labelTextStyle
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The day header of the notification history: [date] is the day the pushes of the group were sent
 * (year-month-day, already in the centre's time zone), shown in the device's long date form.
 */
@Composable
fun DateText(date: String, timeZone: TimeZoneData?, color: Color) {
    // Only the first ten characters are parsed, so a timestamp with a time part still works.
    // Anything not in ISO year-month-day form is shown unformatted.
    val text = runCatching {
        // ofLocalizedDate follows the device's default locale for words and order.
        LocalDate.parse(date.take(10)).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    }.getOrDefault(date)
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, bottom = 8.dp),
        style = labelTextStyle().copy(fontWeight = FontWeight.Bold, color = color)
    )
}
