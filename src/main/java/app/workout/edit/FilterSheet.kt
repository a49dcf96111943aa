/*
 * Shows a filter sheet whose pending selection lives in a remembered snapshot list, seeded from
 * selectedFilters. The confirm, clear, add and remove actions are all built around that one list.
 * Dismissing the sheet resets the list to selectedFilters before calling onBackPressed.
 * FilterContent places the option list in the body and gives the bottom bar both the applied and
 * the pending selections.
 */
package app.workout.edit

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
fun FilterSheet(
    isVisible: Boolean,
    textColor: Long,
    backgroundColor: Long,
    onBackPressed: () -> Unit,
    selectedFilters: List<Int>,
    onConfirmFilters: (filters: MutableList<Int>) -> Unit,
    onClickCleenFilters: () -> Unit
) {
    // Because remember has no keys, the list is seeded only on first composition. Later changes to
    // selectedFilters reach it only through the dismiss lambda.
    val appliedIds = remember {
        mutableStateOf(SnapshotStateList<Int>().apply { addAll(selectedFilters) })
    }

    // While hidden, nothing is composed, but the pending list survives because it is remembered
    // outside this branch.
    if (isVisible) {
        l2.b_2.a(
            // Dismissing discards the pending selection and restores the applied filters.
            remember(appliedIds, onBackPressed, selectedFilters) {
                {
                    appliedIds.value.clear()
                    appliedIds.value.addAll(selectedFilters)
                    onBackPressed()
                }
            },
            l2.q_2(true, 20)
        ) {
            // Each action is remembered with its inputs as keys. A new instance is created only
            // when one of them changes, which keeps FilterContent's arguments stable across
            // recompositions.
            val onConfirm = remember(onConfirmFilters, appliedIds) { SeriesPickerAction(appliedIds, onConfirmFilters) }
            val onClear = remember(appliedIds, onClickCleenFilters) { ClearSelectionAction(appliedIds, onClickCleenFilters) }
            val onAdd = remember(appliedIds) { AddIndexAction(appliedIds) }
            val onRemove = remember(appliedIds) { RemoveIndexAction(appliedIds) }
            FilterContent(
                onBackPressed = onBackPressed,
                textColor = textColor,
                backgroundColor = backgroundColor,
                selectedFilters = selectedFilters,
                appliedIds = appliedIds.value,
                onConfirm = onConfirm,
                onClear = onClear,
                onAdd = onAdd,
                onRemove = onRemove
            )
        }
    }
}

@Composable
fun FilterContent(
    onBackPressed: () -> Unit,
    textColor: Long,
    backgroundColor: Long,
    selectedFilters: List<Int>,
    appliedIds: List<Int>,
    onConfirm: () -> Unit,
    onClear: () -> Unit,
    onAdd: (Int) -> Unit,
    onRemove: (Int) -> Unit,
) {
    Scaffold(
        bottomBar = {
            FilterBottomBar(selectedFilters, textColor, onClear, appliedIds, backgroundColor, onConfirm)
        }
    ) {
        // Options are checked against the pending selection, not selectedFilters.
        FilterOptionList(
            onBackPressed = onBackPressed,
            selectedIndexes = appliedIds,
            textColor = textColor,
            onSelectIndex = onAdd,
            onUnSelectIndex = onRemove,
        )
    }
}
