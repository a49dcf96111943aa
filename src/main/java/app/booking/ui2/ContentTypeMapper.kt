/*
 * Turns a per-item content-type function into an index-based lookup over items.
 */
package app.booking.ui2

class ContentTypeMapper(
    private val items: List<Any?>,
    private val contentTypeMapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeMapper.invoke(items[index])
    }
}
