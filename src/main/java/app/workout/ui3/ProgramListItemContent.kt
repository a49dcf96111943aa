/*
 * Draws the expandable programs section: data.myPrograms, the search text and the expanded flag go
 * straight into ExpandableSection, while the log flag is read from checkedState, so changing that
 * state recomposes the section.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData

private class ProgramListItemContent(
    private val data: SelfAssignedListData,
    private val searchText: String,
    private val expanded: Boolean,
    private val onToggle: (String, Boolean, Boolean) -> Unit,
    private val checkedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val headerTitle = stringResource(id = R.string.txt_programs)
        // Both callback wrappers are remembered, keyed on onToggle and checkedState, so the
        // section keeps the same lambdas across recompositions.
        ExpandableSection(
            isLazyList = null, headerTitle = headerTitle,
            dataList = data.myPrograms, searchText = searchText, expanded = expanded,
            isSelfAssignedLog = checkedState.value,
            keyAction = EmptyStringBoolAction,
            select = remember(onToggle) { ProgramSelectionCallback(onToggle) },
            selectLog = remember(checkedState) { BooleanStateSetterLambda(checkedState) }
        )
    }
}
