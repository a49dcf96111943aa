/*
 * Builds the Compose screen for FilterCalendarTypesActivity where the user picks group and
 * activity filters. filterStateFlow from the view model feeds both the bottom bar and the body.
 * Ticking a checkbox swaps the view model's groupFilters or activityFilters map for an updated
 * copy and then calls refreshFilterEnabled. Both bottom-bar actions put a FilterTypeSelected under
 * "IDS_SELECTED_KEY", set RESULT_OK and finish the activity, so the caller reads the choice from
 * the result Intent.
 */
package com.zalnerix.timetablebooking.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.timetable.filter.showTimetableFilters
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.timetablebooking.calendarbookingtype.FilterTypeSelected
import components.DeleteFilterDialog
import app.ui.Divider
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import androidx.compose.ui.graphics.toArgb
import reservations.FilterCalendarTypes as FilterCalendarTypesUiState

@Composable
fun FilterScaffoldContent(activity: FilterCalendarTypesActivity) {
    val viewModel = activity.viewModel
    // Collected once here and passed down as the same State, so the bottom bar and the checkbox
    // list read one value and recompose together when the flow emits.
    val filterState = viewModel.filterStateFlow.collectAsState()
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    // The button text colour doubles as the unchecked checkbox colour in FilterScreenContent.
    val secondaryColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()

    Scaffold(
        topBar = { FilterButtonContent(activity) },
        bottomBar = {
            DeleteFilterDialogContent(activity, filterState, primaryColor, secondaryColor)
        },
        content = { paddingValues ->
            FilterScreenContent(
                activity = activity,
                paddingValues = paddingValues,
                uiState = filterState,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    )
}

@Composable
private fun FilterButtonContent(activity: FilterCalendarTypesActivity) {
    Column {
        TopAppBarView(
            ToolbarConfig(
                titleText = stringResource(id = R.string.btn_txt_filter),
                isBack = true,
                onClickBack = { activity.finish() },
                colorComponent = colorResource(id = R.color.white)
            ),
            0.dp
        )
        Divider()
    }
}

@Composable
private fun DeleteFilterDialogContent(
    activity: FilterCalendarTypesActivity,
    uiState: State<FilterCalendarTypesUiState>,
    primaryColor: Color,
    secondaryColor: Color
) {
    val title = stringResource(id = R.string.txt_dell_filter)
    val btnTxtAccept = stringResource(id = R.string.btn_txt_confirm)
    // isEnabled comes from the view model state and drives only the confirm button.
    val isEnabled = uiState.value.isEnabled
    // These ids come from the activity's own flow, not from uiState, so the delete action can be
    // enabled while the confirm button is not.
    val selectedIds = activity.filterTypeSelected.collectAsState().value

    // onClose returns a FilterTypeSelected built with no arguments. onConfirm returns the ids of
    // every group and activity whose map value is true.
    DeleteFilterDialog(
        title = title,
        onClose = {
            val intent = Intent()
            intent.putExtra(
                "IDS_SELECTED_KEY",
                FilterTypeSelected()
            )
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        },
        onConfirm = {
            val intent = Intent()
            val viewModel = activity.viewModel
            val groups = viewModel.groupFilters
            val activities = viewModel.activityFilters
            val groupSelectedIds =
                groups.filter { it.value }.map { group -> group.key.id }
            val activitiesSelectedIds =
                activities.filter { it.value }.map { activity -> activity.key.id }
            intent.putExtra(
                "IDS_SELECTED_KEY",
                FilterTypeSelected(
                    groupInSelected = groupSelectedIds,
                    activityIdSelected = activitiesSelectedIds
                )
            )
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        },
        confirmText = btnTxtAccept,
        enabled = selectedIds.groupInSelected.isNotEmpty() || selectedIds.activityIdSelected.isNotEmpty(),
        confirmEnabled = isEnabled,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
    )
}

@Composable
private fun FilterScreenContent(
    activity: FilterCalendarTypesActivity,
    paddingValues: PaddingValues,
    uiState: State<FilterCalendarTypesUiState>,
    primaryColor: Color,
    secondaryColor: Color
) {

    // Colours are handed over as a Long holding ARGB. Masking with 0xFFFFFFFFL drops the sign
    // extension, so opaque red (Int -65536) becomes 4294901760L rather than a negative Long.
    showTimetableFilters(
        modifier = Modifier.padding(paddingValues),
        groups = uiState.value.groupsSelected,
        activities = uiState.value.activitiesSelected,
        checkedColor = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
        uncheckedColor = secondaryColor.toArgb().toLong() and 0xFFFFFFFFL,
        onClickGroup = { isChecked, id ->
            val viewModel = activity.viewModel
            val groups = viewModel.groupFilters
            val newGroupFilters = HashMap<CalendarBookingType, Boolean>().apply {
                // Copies every entry and changes only the values whose id matches the clicked one.
                // For example, {A(id 1)=false, B(id 2)=true} with id 1 checked becomes {A=true,
                // B=true}. The new map is then assigned back, not mutated in place.
                groups.forEach {
                    put(it.key, if (it.key.id == id) isChecked else it.value)
                }
            }
            viewModel.groupFilters = newGroupFilters
            viewModel.refreshFilterEnabled()
        },
        onClickActivity = { isChecked, id ->
            val viewModel = activity.viewModel
            val activities = viewModel.activityFilters
            val activitiesFilters = HashMap<ActivityFilterType, Boolean>().apply {
                // Same copy-and-replace as for groups, applied to the activity filters.
                activities.forEach {
                    put(it.key, if (it.key.id == id) isChecked else it.value)
                }
            }
            viewModel.activityFilters = activitiesFilters
            viewModel.refreshFilterEnabled()
        }
    )
}
