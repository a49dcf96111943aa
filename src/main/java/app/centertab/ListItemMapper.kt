package app.centertab

/**
 * Reads the list element at an index and returns mapper's result for it.
 */
class ListItemMapper(
    private val list: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
