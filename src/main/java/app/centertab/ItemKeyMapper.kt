package app.centertab

/**
 * Maps an index to mapper's result for that list element.
 */
class ItemKeyMapper(
    private val list: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
