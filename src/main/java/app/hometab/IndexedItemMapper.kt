/*
 * Returns mapper applied to items[index]; an index outside items throws IndexOutOfBoundsException.
 */
package app.hometab

internal class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
