/*
 * Holds mutable group and activity filter maps and publishes them as a FilterCalendarTypes state
 * flow. Callers edit the maps directly, then call refreshFilterEnabled to publish a new snapshot.
 */
package reservations

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model holding the timetable filter selection.
 */
class TimetableFilterViewModel(val settingsRepository: SettingsRepository) : ViewModel() {

    var groupFilters : HashMap<CalendarBookingType, Boolean> = hashMapOf()
    var activityFilters: HashMap<ActivityFilterType, Boolean> = hashMapOf()

    private val filterState = MutableStateFlow(FilterCalendarTypes())
    val filterStateFlow: StateFlow<FilterCalendarTypes> = filterState

    fun refreshFilterEnabled() {
        // The filter counts as enabled if any flag in either map is true: {A=false} with {B=true}
        // gives true, while empty or all-false maps give false.
        val isFilterEnable = groupFilters.values.any { it } || activityFilters.values.any { it }
        filterState.value = FilterCalendarTypes(
            groupsSelected = groupFilters,
            activitiesSelected = activityFilters,
            isEnabled = isFilterEnable
        )
    }
}
