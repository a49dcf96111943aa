/*
 * Turns an index into a value by reading that ArrayList slot and passing it to mapper.
 */
package app.centertab

import java.util.ArrayList

class ArrayItemKeyMapper(
    private val list: ArrayList<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
