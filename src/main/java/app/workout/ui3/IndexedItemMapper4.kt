/*
 * Maps a list index to the result of running the action on that element.
 */
package app.workout.ui3

internal class IndexedItemMapper3<T>(
    private val items: List<T>,
    private val action: (T) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return action(item)
    }
}
