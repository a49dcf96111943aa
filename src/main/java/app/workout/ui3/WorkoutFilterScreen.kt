/*
 * Builds the workout filter screen in Compose from a filter view model. FilterScreen collects the
 * view model's UI state and tag state flows, reads its theme colors, and passes data and callbacks
 * into FilterContent. FilterContent lists the filter options in a LazyColumn, shows a bottom bar
 * with clear and confirm buttons, and hosts a tag selection dialog. The dialog's visibility is
 * local remembered state, flipped by the tags row and by the dialog's own actions. Each selection
 * goes back to the view model through its launch calls, and the screen owner receives the result
 * through onClickFilterBy.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import controls.SecondaryButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import app.workout.edit.TagSelectionDialog
import workout.viewmodels.FilterByViewModel

@Composable
fun FilterScreen(
    filterByViewModel: FilterByViewModel,
    onClickBack: () -> Unit,
    onClickFilterBy: (FiltersSelected) -> Unit
) {
    // Both flows are read with collectAsState, so any new emission recomposes the screen with the
    // latest filter data and selected tags.
    val uiState by filterByViewModel.uiStateFlow.collectAsState()
    val tagsState by filterByViewModel.tagsStateFlow.collectAsState()
    // The colors are read from the custom app repository on each recomposition rather than
    // collected as state.
    val theme = filterByViewModel.settingsRepository.customAppRepository
    val primaryColor = theme.getPrimaryColor()
    val secondaryColor = theme.getButtonTextColor()

    // Objective mode is fixed to false here. The clear button only hands back an empty
    // FiltersSelected and leaves the view model's state as it is, while confirm hands back the
    // view model's current filterSelected.
    FilterContent(
        isObjectiveMode = false,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        isExpandedState = uiState.isInitWithFilter,
        tagList = uiState.data,
        filterConfig = uiState.fitnessGoals,
        tagsByKey = tagsState.selectedTags,

        onCloseClick = onClickBack,
        onTagClick = { item -> filterByViewModel.launchTag(item) },
        onTagListClick = { listTag: List<TagItem> -> filterByViewModel.launchTagList(listTag) },
        onTypeSelected = { workoutType, selected ->
            filterByViewModel.launchWorkoutType(selected, workoutType)
        },
        onObjectiveSelected = { value, selected ->
            filterByViewModel.launchObjective(selected, value)
        },
        onDismiss = { onClickFilterBy(FiltersSelected()) },
        onApply = { onClickFilterBy(filterByViewModel.filterSelected) }
    )
}

/**
 * Filter options list with a bottom bar to clear or confirm the filters, plus the tag selection dialog
 */
@Composable
fun FilterContent(
    isObjectiveMode: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    isExpandedState: Boolean,
    tagList: TagList,
    filterConfig: FilterConfigData?,
    tagsByKey: Map<String, TagItem>,
    onCloseClick: () -> Unit,
    onTagClick: (TagItem) -> Unit,
    onTagListClick: (List<TagItem>) -> Unit,
    onTypeSelected: (WorkoutType, Boolean) -> Unit,
    onObjectiveSelected: (Int, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onApply: () -> Unit
) {
    // Dialog visibility starts closed each time this enters composition; plain remember does not
    // keep it across a configuration change.
    var isExpanded by remember { mutableStateOf(false) }
    // This is false when filterConfig or its filterSelected is null, or when the selection is
    // empty; for example, one selected filter gives true and enables confirm.
    val hasFilter = !(filterConfig?.filterSelected?.isEmpty() ?: true)

    Scaffold(
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray))
            ) {
                // The clear button is enabled only when the screen state reports it was opened
                // with a filter, independent of the current selection.
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
                    text = stringResource(id = R.string.txt_dell_filter),
                    color = primaryColor,
                    enabled = isExpandedState,
                    onClick = onDismiss
                )
                // Confirm is enabled only while at least one filter is selected, as computed in
                // hasFilter.
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    text = stringResource(id = R.string.btn_txt_confirm),
                    backgroundColor = primaryColor,
                    contentColor = secondaryColor,
                    enabled = hasFilter,
                    onClick = { onApply() }
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Tapping the tags row flips the local dialog flag rather than calling the view model,
            // so tag browsing stays inside this composable.
            filterOptionItems(
                isObjectiveMode = isObjectiveMode,
                filterConfig = filterConfig,
                onCloseClick = onCloseClick,
                primaryColor = primaryColor,
                onTypeSelected = onTypeSelected,
                onObjectiveSelected = onObjectiveSelected,
                tagList = tagList,
                secondaryColor = secondaryColor,
                onTagsClick = { isExpanded = !isExpanded },
                tagsByKey = tagsByKey,
                onTagClick = onTagClick
            )
        }
    }

    // The selected-tag map is passed as a list of key and tag pairs. Every dialog action flips
    // isExpanded instead of setting it to false, so each one relies on the dialog being open when
    // it fires.
    TagSelectionDialog(
        isExpanded = isExpanded,
        tags = tagsByKey.toList(),
        tagList = tagList,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        onChevronClick = { isExpanded = !isExpanded },
        onCloseTagSection = { isExpanded = !isExpanded },
        // Selecting a tag list also toggles the dialog
        onTagListClick = { listTag ->
            onTagListClick(listTag)
            isExpanded = !isExpanded
        }
    )
}
