/*
 * Snapshot of timetable filter selections: maps from group and activity types to selected flags,
 * plus whether any filter is active, all empty or off by default.
 */
package reservations

import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType

data class FilterCalendarTypes(
    val groupsSelected: HashMap<CalendarBookingType, Boolean> = hashMapOf(),
    val activitiesSelected: HashMap<ActivityFilterType, Boolean> = hashMapOf(),
    val isEnabled: Boolean = false
)
