/*
 * Renders the information block of the service detail screen as one lazy-list item: a bold section
 * title, then three icon rows for date and time, staff member and room. The view model supplies
 * the time zone, and the DetailsUiState value is read on each composition. Without activity data
 * the block still renders, showing the current date and empty staff and room text. Content needs a
 * LazyItemScope receiver, which ServiceScreenContent provides.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.services.viewmodels.DetailsServiceViewModel
import app.services.viewmodels.DetailsUiState
import app.date.DateFormatter
import app.date.formatDate
import theme.bodyTextStyle
import theme.sectionTitleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ServiceDetailsItem(
    private val settings: DetailsServiceViewModel,
    private val scheduleState: State<DetailsUiState>
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = "${stringResource(R.string.txt_info_services_label)}:",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold,
            style = sectionTitleTextStyle()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_calendar_exercise),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.gray_8)
            )
            Spacer(modifier = Modifier.width(16.dp))

            // Zone from the view model's settings repository; it is used only when turning the
            // activity's dateTime into the calendar value below.
            val timeZone = settings.settingsRepository.getTimeZoneData().timeZoneByIana
            // Starts at the current time in the default zone, which is what gets shown when there
            // is no activity data or the reparse yields null.
            val calendar = Calendar.getInstance()

            scheduleState.value.externalActivityData?.let {
                // The inner parse and formatDate write the activity's dateTime as a wall-clock
                // string in the configured zone, and the outer parse turns that string back into a
                // Date for the calendar; a null from the outer parse keeps the current time.
                calendar.time =
                    DateFormatter.parseDate(
                        DateFormatter.parseDate(it.dateTime).formatDate(
                            pattern = "yyyy-MM-dd'T'HH:mm:ss",
                            timeZone = timeZone
                        )
                    ) ?: calendar.time
            }

            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            val monthsArray = DateFormatSymbols.getInstance().months

            // Calendar.MONTH is zero-based, as is the default-locale months array, so a March date
            // (MONTH 2) picks the third name.
            val currentMonthName = monthsArray[calendar.get(Calendar.MONTH)]

            val year = calendar.get(Calendar.YEAR)

            // The resource is filled with day, month name and year, and a literal " (%sh)" suffix
            // is appended so the result can serve as a format string; with a time of 18:30 it ends
            // as "... (18:30h)".
            val stringDate = "${
                stringResource(
                    R.string.txt_format_date_2,
                    *arrayOf(
                        dayOfMonth.toString(),
                        currentMonthName,
                        year
                    )
                )
            } (%sh)"
            // The hour is formatted as 24-hour HH:mm in the device default zone, not in the zone
            // read above.
            val timeZone2 = TimeZone.getDefault()
            val simpleDateFormat = SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            )
            simpleDateFormat.timeZone = timeZone2

            Text(
                text = String.format(stringDate, simpleDateFormat.format(calendar.time)),
                style = bodyTextStyle()
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // With no activity data or staff the request data is null, so only the light gray
            // circular background shows.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(scheduleState.value.externalActivityData?.staff?.urlPhoto)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))

            // Missing parts become empty strings, so no staff gives a single space and a missing
            // last name leaves a trailing space.
            val staffName = buildString {
                with(scheduleState.value.externalActivityData?.staff) {
                    append(this?.name ?: "")
                    append(" ")
                    append(this?.lastName ?: "")
                }
            }
            Text(text = staffName, style = bodyTextStyle())
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_location),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.gray_8)
            )
            Spacer(modifier = Modifier.width(16.dp))

            // Only the first room is shown; a null or empty room list gives empty text.
            val roomName =
                scheduleState.value.externalActivityData?.rooms?.firstOrNull()?.room ?: ""
            Text(text = roomName, style = bodyTextStyle())
        }
    }
}
