/*
 * Returns the mapper's value for items[index]; an out-of-range index throws before the mapper
 * runs.
 */
package app.weight2

class MappedItemInvoker(
    private val items: List<Any?>,
    private val mapper: NullKeySelector,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? = mapper.invoke(
        items[index],
    )
}
