/*
 * Function object returning mapper applied to items[index]; index must be in range.
 */
package app.booking.ui2

class IndexToItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
