/*
 * Adds one lazy-list item describing a service: a cropped header image with a premium badge, an
 * optional expandable description, a titled week calendar for picking a date, an optional
 * horizontal staff row and a closing divider. The caller's primaryColor is turned into a Compose
 * Color and tints the description, calendar and staff row. Date and staff choices leave only
 * through onDateSelected and onStaffSelected.
 */
package app.booking.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import com.zalnerix.common.entities.uimodel.services.StaffUI
import app.calendar.WeekCalendar
import app.ui.components.ExpandableDescription
import app.ui.components.IconText
import theme.titleTextStyle

/**
 * Extension on LazyListScope, so it must be called from a lazy list's content block; primaryColor
 * is a packed colour value given to Color(Long), and showDateGrid only toggles the calendar's
 * selector.
 */
fun LazyListScope.ServiceDetailItem(
    service: ServiceIntoCategoryDto,
    primaryColor: Long,
    showDateGrid: Boolean,
    onDateSelected: (String) -> Unit,
    listStaff: List<StaffUI>?,
    onStaffSelected: (String, Boolean) -> Unit,
) {
    // Everything sits in a single item, so the whole detail block is composed and scrolled as one
    // list entry rather than piece by piece.
    item {
        Column(
            modifier = Modifier.background(Color.White)
        ) {
            Box(modifier = Modifier.padding(bottom = 24.dp)) {

                // The context is read during composition because ImageRequest.Builder needs it to
                // build the request for the service image URL.
                val context: Context = LocalContext.current

                // Crop scales the image to fill the full-width 204 dp box and cuts off whatever
                // overflows; the empty content description gives it no spoken text.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(
                        service.urlImage
                    ).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(204.dp),
                    contentScale = ContentScale.Crop
                )

                // The premium badge keeps its space and is only made visible for premium services
                IconText(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .alpha(if (service.isPremium) 1f else 0f),
                    painterIcon = painterResource(id = R.drawable.ic_premium),
                    text = stringResource(R.string.txt_service_premium)
                )
            }

            //Description
            if (service.description.isNotBlank()) {
                // Rendered only for a description with non-whitespace text, so an empty or blank
                // description adds no gap either.
                ExpandableDescription(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 12.dp),
                    description = service.description,
                    color = Color(primaryColor)
                )
            }

            //DaySelection
            Text(
                text = stringResource(R.string.txt_book_service_date).plus(":"),
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = titleTextStyle()
            )

            // Seven localized day labels in Monday-to-Sunday order, handed to WeekCalendar as
            // listWeekResources.
            val week = listOf(
                stringResource(R.string.letter_monday_three),
                stringResource(R.string.letter_tuesday_three),
                stringResource(R.string.letter_wednesday_three),
                stringResource(R.string.letter_thursday_three),
                stringResource(R.string.letter_friday_three),
                stringResource(R.string.letter_saturday_three),
                stringResource(R.string.letter_sunday_three)
            )

            // The remember keyed on onDateSelected keeps the same wrapper lambda across
            // recompositions until the caller passes a different callback, so WeekCalendar is not
            // handed a new function each time.
            WeekCalendar(
                showSelector = showDateGrid,
                bgColor = Color(primaryColor),
                colorRes = R.color.white,
                isSelectable = true,
                listWeekResources = week,
                onSendSelectedDay = remember(onDateSelected) { { date: String -> onDateSelected(date) } }
            )

            // Fixed 16 dp gap between the calendar and the staff row, kept even when the staff row
            // is absent.
            Spacer(modifier = Modifier.height(16.dp))

            // Both a null and an empty staff list skip the row entirely; inside the branch
            // listStaff is smart-cast to non-null.
            if (!listStaff.isNullOrEmpty()) {
                LazyRow(modifier = Modifier.padding(bottom = 24.dp)) {
                    // StaffRowContent builds the row content as a function that is then invoked
                    // with this LazyRow's scope; contentFlags is passed as 0 and each staff
                    // selection goes straight to onStaffSelected.
                    StaffRowContent(
                        staffList = listStaff,
                        tint = primaryColor,
                        contentFlags = 0,
                        onStaffSelected = onStaffSelected
                    )(this)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Closes the item with the shared divider after an 8 dp gap.
            DividerDetail()
        }
    }
}
