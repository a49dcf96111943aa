package app.workout.edit

import app.config.SelectableItem

/**
 * Orders selectable items by their name.
 */
class QuantityComparator<T> : Comparator<SelectableItem> {
    /**
     * Uses natural ordering of names, with null names sorting first.
     */
    override fun compare(a: SelectableItem, b: SelectableItem): Int {
        return compareValues(
            a.name,
            b.name
        )
    }
}
