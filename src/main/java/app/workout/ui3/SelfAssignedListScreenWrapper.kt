/*
 * Packs a fixed set of ExpandableSection arguments into a function object, so the section can be
 * passed wherever a `@Composable () -> Unit` slot is expected. No state is kept beyond the
 * constructor values.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

/** Recomposes [ExpandableSection] with the captured arguments. */
class SelfAssignedListScreenWrapper(
    private val modifier: Modifier,
    private val title: String,
    private val items: List<SelfAssignedListItem>,
    private val subtitle: String,
    private val isEnabled: Boolean,
    private val isSelectable: Boolean,
    private val onSaveSelected: (String, Boolean) -> Unit,
    private val onDeleteSelected: (String, Boolean) -> Unit,
    private val onExpandedChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        ExpandableSection(
            modifier = modifier,
            title = title,
            items = items,
            subtitle = subtitle,
            isEnabled = isEnabled,
            isSelectable = isSelectable,
            onSaveSelected = onSaveSelected,
            onDeleteSelected = onDeleteSelected,
            onExpandedChange = onExpandedChange
        )
    }
}
