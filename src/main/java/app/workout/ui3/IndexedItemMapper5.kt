/*
 * Returns mapper applied to items[index]; an out-of-range index throws from ArrayList.
 */
package app.workout.ui3

import kotlin.jvm.functions.Function1

class IndexedItemMapper(
    private val items: ArrayList<*>,
    private val mapper: (Any?) -> Any?
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }

}
