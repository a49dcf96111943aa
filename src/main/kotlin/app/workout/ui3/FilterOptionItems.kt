/*
 * Adds the filter screen's rows to a LazyListScope so they sit in the caller's LazyColumn. Each
 * checkbox row reports its item with the opposite of its current checked state, and the caller
 * must update filterConfig; nothing is stored here. Checked states come from
 * filterConfig.filterSelected. A null config shows every type unchecked and no objectives.
 */
package app.workout.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The rows of the filter screen: back, the workout types (hidden in objective mode), the
 * objectives of the routines, and the tags row that opens the tag dialog, with the chosen tags
 * below it (a tap on one drops it).
 */
fun LazyListScope.filterOptionItems(
    isObjectiveMode: Boolean,
    filterConfig: FilterConfigData?,
    onCloseClick: () -> Unit,
    primaryColor: Color,
    onTypeSelected: (WorkoutType, Boolean) -> Unit,
    onObjectiveSelected: (Int, Boolean) -> Unit,
    tagList: TagList,
    secondaryColor: Color,
    onTagsClick: () -> Unit,
    tagsByKey: Map<String, TagItem>,
    onTagClick: (TagItem) -> Unit
) {
    // May be null; every contains check below compares against true, so null counts as unchecked.
    val selected = filterConfig?.filterSelected
    item { TextButton(onClick = onCloseClick) { Text("<") } }
    if (!isObjectiveMode) {
        item { Text(stringResource(R.string.txt_workout_type), style = titleTextStyle(), modifier = Modifier.padding(16.dp)) }
        // Every WorkoutType is listed, in the enum's declaration order.
        items(WorkoutType.values().toList()) { type ->
            val checked = selected?.workoutType?.contains(type) == true
            CheckRow(stringResource(type.typeName), checked, primaryColor) { onTypeSelected(type, !checked) }
        }
    }
    // The section is left out when the config or its objective list is missing or empty.
    filterConfig?.objectiveRoutine?.takeIf { it.isNotEmpty() }?.let { objectives ->
        item { Text(stringResource(R.string.txt_fitness_goal), style = titleTextStyle(), modifier = Modifier.padding(16.dp)) }
        items(objectives) { objective ->
            val checked = selected?.objectiveRoutineSelected?.contains(objective.id) == true
            CheckRow(objective.name, checked, primaryColor) { onObjectiveSelected(objective.id, !checked) }
        }
    }
    // Both the tags row and the chosen tags appear only when there are tags to choose from.
    if (tagList.isNotEmpty()) {
        item {
            Text(
                stringResource(R.string.txt_tags) + " >",
                style = titleTextStyle(),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onTagsClick).padding(16.dp)
            )
        }
        // Chosen tags are always drawn checked, so a tap on one passes that tag to onTagClick.
        items(tagsByKey.values.toList()) { tag ->
            CheckRow(tag.tag, true, primaryColor) { onTagClick(tag) }
        }
    }
}

/**
 * A full-width row whose checkbox and whole area both call onClick, so a tap anywhere toggles; the
 * caller works out the new state.
 */
@androidx.compose.runtime.Composable
private fun CheckRow(label: String, checked: Boolean, color: Color, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value passed in is ignored and onClick is called, so the checkbox behaves exactly
        // like the row.
        Checkbox(checked = checked, onCheckedChange = { onClick() }, colors = CheckboxDefaults.colors(checkedColor = color))
        Text(label, style = bodyTextStyle())
    }
}
