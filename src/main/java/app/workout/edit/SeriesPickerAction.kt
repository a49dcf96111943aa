/*
 * Wraps a no-argument callback that, when invoked, reads the selected filters from the list state
 * and passes them to onListChanged.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SeriesPickerAction(
    private val listState: MutableState<SnapshotStateList<Int>>,
    private val onListChanged: (List<Int>) -> Unit
): Function0<Unit> {

    override fun invoke() {
        onListChanged(listState.getSelectedFilters())
    }
}
