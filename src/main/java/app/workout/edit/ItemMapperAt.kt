/*
 * Returns the mapper's result for the item at an index; an index outside the list throws.
 */
package app.workout.edit

import kotlin.jvm.internal.Lambda

class ItemMapperAt(
    private val items: List<Any>,
    private val mapper: NullItemMapper2,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
