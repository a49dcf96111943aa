/*
 * Maps a list position to its element after passing it through the transform.
 */
package app.workout

internal class IndexToItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
