/*
 * Returns null for every item, so no item gets a content type.
 */
package app.booking.ui2

class NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
