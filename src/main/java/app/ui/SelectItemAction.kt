/*
 * Handles picking one list entry: it records the entry as selected, flips the expanded flag and
 * passes the entry's index on.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class SelectItemAction(
    private val item: String,
    private val onSelected: (Int) -> Unit,
    private val items: List<String>,
    private val selectedItem: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedItem.value = item
        expanded.value = !expanded.value
        // indexOf returns the first match when entries repeat and -1 when item is not in items.
        onSelected(items.indexOf(item))
    }
}
