/*
 * Handles a tap on one dropdown option. It stores the option as the selection, closes the menu,
 * then reports the label with a date range derived from its position in the list.
 */
package app.galvetia.ui

import androidx.compose.runtime.MutableState
import dates.dateRangeOf

class SelectItemAction(private val item: String,
                       private val onSelect: (String, Pair<String, String>) -> Unit,
                       private val items: List<String>,
                       private val selected: MutableState<String>,
                       private val expanded: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        selected.value = item
        expanded.value = false

        // position in the list to date range value
        val range = when (items.indexOf(selected.value)) {
            // Index 0 to 3 maps to range code 1 to 4, so index 2 gives 3. An item not found (-1)
            // also gets 4.
            3 -> 4
            2 -> 3
            1 -> 2
            0 -> 1
            else -> 4
        }
        onSelect(selected.value, dateRangeOf(range))
    }
}
