/*
 * Draws a header row with left and right arrows that call the caller's week callbacks, and between
 * them a calendar icon with the month and year of timeInMillis. Tapping the icon opens a platform
 * DatePickerDialog set to that date, and the picked year, month and day go to onDateSet, where the
 * month is zero-based as in Calendar. The composable holds only the dialog flag, so the label
 * changes only when the caller passes a new timeInMillis from its callbacks.
 */
package app.ui.calendar

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * contentDescriptionId is passed to colorResource for the row background, so it must be a color
 * resource id.
 */
@Composable
fun WeekNavigator(
    modifier: Modifier = Modifier,
    color: Color,
    contentDescriptionId: Int,
    timeInMillis: Long,
    showDivider: Boolean = false,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    onDateSet: (year: Int, month: Int, day: Int) -> Unit,
) {
    // remember keeps the flag across recompositions, and it is the only state this composable
    // owns.
    var showDatePicker by remember { mutableStateOf(false) }
    // Rebuilt on every recomposition in the default time zone, and read by both the label and the
    // dialog's starting date.
    val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(contentDescriptionId)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp spacer before the left arrow matches the one after the right arrow, so both
        // arrows sit the same distance from the edges.
        Row {
            Spacer(Modifier.width(16.dp))
            IconButton(onClick = onPreviousWeek) {
                Icon(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_left),
                    contentDescription = null,
                    tint = color,
                )
            }
        }

        Row(modifier = Modifier.padding(vertical = 20.dp)) {
            // Only the icon is clickable, not the text, and the click just sets the flag that the
            // dialog block below reads.
            Icon(
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier.clickable { showDatePicker = true },
                tint = color,
            )

            // Calendar.MONTH is zero-based, which matches the index of months, so month 2 picks
            // months[2]; the names follow the default locale.
            val monthName = DateFormatSymbols.getInstance().months[calendar.get(Calendar.MONTH)]
            // capitalize only uppercases the first character, so a lowercase locale name such as
            // "marzo" becomes "Marzo | " followed by the year.
            val dateText = String.format(
                "%s | %s",
                monthName,
                calendar.get(Calendar.YEAR),
            ).capitalize(Locale.getDefault())
            Text(
                text = dateText,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.15.sp,
                ),
            )

            // The spinner appears after the label only while showDivider is true.
            if (showDivider) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp),
                    color = color,
                )
            }
        }

        Row {
            IconButton(onClick = onNextWeek) {
                Icon(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_right),
                    contentDescription = null,
                    tint = color,
                )
            }
            Spacer(Modifier.width(16.dp))
        }
    }

    // The dialog is created and shown once while the flag is true and closed when it leaves the
    // composition, so both the date callback and cancel must clear it.
    if (showDatePicker) {
        // LocalContext can only be read during composition, so it is captured here for the effect
        // body to use.
        val context = LocalContext.current
        // The Unit key starts the effect once each time the flag turns true, so an open dialog
        // keeps its first date even if timeInMillis changes.
        DisposableEffect(Unit) {
            val dialog = DatePickerDialog(
                context,
                { _, year, month, day ->
                    onDateSet(year, month, day)
                    showDatePicker = false
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).apply {
                setOnCancelListener { showDatePicker = false }
                show()
            }
            // This closes the dialog when the flag clears or the composable leaves the screen;
            // after a pick or a cancel, it runs on a dialog that has already closed.
            onDispose { dialog.dismiss() }
        }
    }
}
