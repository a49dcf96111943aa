/*
 * Draws a scrollable filter panel with up to two checklist sections, one for booking groups and
 * one for activities. Each section appears only when its map is non-empty. Each map entry becomes
 * a CheckableRow: the label comes from the key's name, the position from the key's id, and the
 * checked state from the map value. Row clicks go directly to onClickGroup or onClickActivity. The
 * panel keeps no state of its own, so checkmarks change only when the caller passes new maps.
 */
package app.timetable.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.CheckableRow
import app.ui.Divider
import theme.sectionTitleStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType

@Suppress("LongParameterList")
@Composable
fun showTimetableFilters(
    modifier: Modifier = Modifier,
    groups: Map<CalendarBookingType, Boolean>,
    activities: Map<ActivityFilterType, Boolean>,
    checkedColor: Long,
    uncheckedColor: Long,
    onClickGroup: (Boolean, Int) -> Unit,
    onClickActivity: (Boolean, Int) -> Unit,
) {
    // verticalScroll lets both lists scroll within whatever height the caller's modifier allows.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        if (groups.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.txt_group),
                    modifier = Modifier
                        .padding(bottom = 9.dp),
                    style = sectionTitleStyle(),
                )

                Divider()

                // Rows appear in the map's iteration order.
                for (item in groups) {
                    CheckableRow(
                        name = item.key.name,
                        position = item.key.id,
                        checked = item.value,
                        color = Color(checkedColor),
                        onClickItem = onClickGroup,
                    )
                    Divider()
                }
            }
        }
        if (activities.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.txt_activities),
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 9.dp),
                    style = sectionTitleStyle(),
                )

                Divider()

                for (item in activities) {
                    CheckableRow(
                        name = item.key.name,
                        position = item.key.id,
                        checked = item.value,
                        color = Color(checkedColor),
                        onClickItem = onClickActivity,
                    )
                    Divider()
                }
            }
        }
        // Leaves 105 dp of empty, scrollable space after the last section.
        Spacer(modifier = Modifier.height(105.dp))
    }
}
