package app.workout.ui3

// Maps a lazy list index to the value computed for the item at that index.
class IndexedItemMapper(
    private val list: List<Any?>,
    private val mapper: (Any?) -> Any?
): Function1<Int, Any?> {
    /**
     * Throws if index is outside list; the list and lazy item count must match.
     */
    override operator fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
