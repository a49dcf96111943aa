/*
 * Renders one workout-type filter row per lazy-list index. Each row is a checkable row labeled
 * from the type's string resource, followed by a divider. The row is checked when the current
 * filter's selected workout types hold an entry with the same id.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

class WorkoutTypeFilterItems(
    private val types: Array<WorkoutType>,
    private val filterConfig: FilterConfigData?,
    private val color: Long,
    private val onTypeSelected: (WorkoutType, Boolean) -> Unit
) : LazyItemsContent {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // An index outside the types array throws ArrayIndexOutOfBoundsException.
        val type = types[index]
        val modifier = Modifier.padding(start = 32.dp)
        val label = resourceString(type.typeName)
        val id = type.id
        // Matching is by id, not by equality; a null filter config, selection or type list gives
        // false.
        val checked = filterConfig?.filterSelected?.workoutType?.any { type.id == it.id } ?: false
        // A new toggle lambda is built only when onTypeSelected or type changes, so recomposition
        // reuses the same instance.
        val onCheckedChange = remember(onTypeSelected, type) { WorkoutTypeToggleLambda(onTypeSelected, type) }

        CheckableRow(
            modifier = modifier,
            label = label,
            id = id,
            checked = checked,
            color = color,
            onCheckedChange = onCheckedChange
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
