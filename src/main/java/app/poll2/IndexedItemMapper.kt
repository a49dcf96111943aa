/*
 * Maps the element at a given index through the stored mapper function.
 */
package app.poll2

/** Devuelve mapper(items[index]). */
class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = mapper(items[index])
}
