/*
 * Rebuilds the filter state from the launching intent before showing FilterScaffoldContent. The
 * initial selection goes into filterTypeSelected. The view model receives one map per list,
 * marking each group or activity as selected when its id is in that selection.
 * refreshFilterEnabled runs only after both maps are assigned, and setContent comes last.
 */
package com.zalnerix.timetablebooking.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import app.base.BaseScaledComponentActivity
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.FilterTypeSelected
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import reservations.TimetableFilterViewModel

/**
 * Filter of the timetable by activity group or activity. It is opened with the groups and
 * activities of the loaded classes and the ids already selected; confirming returns the new
 * selection under "IDS_SELECTED_KEY" (see FilterScaffoldContent).
 */
class FilterCalendarTypesActivity : BaseScaledComponentActivity() {

    val viewModel: TimetableFilterViewModel by viewModel()

    /** The selection the screen was opened with. */
    val filterTypeSelected = MutableStateFlow(FilterTypeSelected())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groups = IntentCompat.getParcelableArrayListExtra(intent, "GROUPS_LIST_KEY", CalendarBookingType::class.java)
        val activities = IntentCompat.getParcelableArrayListExtra(intent, "ACTIVITIES_LIST_KEY", ActivityFilterType::class.java)
        // A missing IDS_SELECTED_KEY extra falls back to FilterTypeSelected(), the same value
        // filterTypeSelected starts with.
        val selected = IntentCompat.getParcelableExtra(intent, "IDS_SELECTED_KEY", FilterTypeSelected::class.java)
            ?: FilterTypeSelected()
        filterTypeSelected.value = selected
        viewModel.groupFilters = HashMap<CalendarBookingType, Boolean>().apply {
            // A missing list leaves its map empty. With groups of ids 1, 2 and 3 and
            // groupInSelected holding 2, the map becomes {1: false, 2: true, 3: false}. Equal keys
            // collapse into one entry, and the last put wins.
            groups?.forEach { put(it, selected.groupInSelected.contains(it.id)) }
        }
        viewModel.activityFilters = HashMap<ActivityFilterType, Boolean>().apply {
            activities?.forEach { put(it, selected.activityIdSelected.contains(it.id)) }
        }
        viewModel.refreshFilterEnabled()
        setContent { FilterScaffoldContent(this) }
    }
}
