/*
 * Maps a list index to its item passed through transform; an out-of-range index throws.
 */
package app.workout.ui3

private class IndexedItemMapper3(
    private val items: List<*>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
