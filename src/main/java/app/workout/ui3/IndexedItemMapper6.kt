/*
 * Turns an index into mapper(items[index]); an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.workout.ui3

private class IndexedItemMapper6(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
