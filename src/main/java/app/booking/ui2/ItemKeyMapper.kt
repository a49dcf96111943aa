/*
 * Turns a per-item key function into an index-based lookup over items.
 */
package app.booking.ui2

import java.util.ArrayList

class ItemKeyMapper(
    private val items: ArrayList<*>,
    private val keyMapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyMapper.invoke(items[index])
    }
}
