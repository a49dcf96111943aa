/*
 * Returns null for every item, so no item gets a key.
 */
package app.booking.ui2

class NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
