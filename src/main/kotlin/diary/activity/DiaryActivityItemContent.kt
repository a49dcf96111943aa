/*
 * Renders one diary entry as a fixed-width, tappable card whose first line is the entry's date,
 * reformatted for display. formatDiaryDate parses and prints in the same centre time zone, so the
 * time shown is the centre's wall-clock time whatever zone the device is in.
 */
package diary.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import java.text.SimpleDateFormat
import java.util.Locale
import theme.bodyTextStyle
import theme.captionTextStyle

/**
 * One entry of the member's diary: its day and time in the centre's time zone, its name, and its
 * room and professional when it has them. A tap opens the entry.
 */
@Composable
fun DiaryActivityItemContent(
    item: DiaryActivityDataItem,
    timeZone: TimeZoneData,
    actionColor: Color,
    onClick: () -> Unit
) {
    // The fixed 200dp width with 5dp side padding gives every card the same size whatever its
    // text.
    Card(
        modifier = Modifier
            .width(200.dp)
            .padding(horizontal = 5.dp)
            .clickable(onClick = onClick),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = formatDiaryDate(item.date, timeZone), color = actionColor, style = captionTextStyle())
            Text(text = item.name, style = bodyTextStyle())
            // Room and staff are joined with a middle dot; when both are null, no third line is
            // drawn at all.
            listOfNotNull(item.room, item.staff).takeIf { it.isNotEmpty() }?.let {
                Text(text = it.joinToString(" · "), style = captionTextStyle())
            }
        }
    }
}

/**
 * The entry's date comes as the centre's local time (yyyy-MM-ddTHH:mm:ss); an unreadable date is
 * shown as it came.
 */
private fun formatDiaryDate(date: String, timeZone: TimeZoneData): String = try {
    // Both formats use the same zone, so a value ending in T18:30:00 prints as 18:30, with the
    // weekday and month abbreviated in the device language.
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply { this.timeZone = timeZone.timeZoneByIana }
    val formatter = SimpleDateFormat("EEE dd MMM, HH:mm", Locale.getDefault()).apply { this.timeZone = timeZone.timeZoneByIana }
    formatter.format(parser.parse(date)!!)
} catch (e: Exception) {
    // Any failure, an unparseable string included, falls back to the raw text instead of an empty
    // line.
    date
}
