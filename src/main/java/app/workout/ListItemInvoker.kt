package app.workout

// Resolves the content type of the list entry at the given index.
class ListItemInvoker(
    private val items: List<Any?>,
    private val itemMapper: (Any?) -> Any?,
) : kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Any?>
{

    /**
     * Returns whatever the mapper yields for the entry at index; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    override operator fun invoke(index: kotlin.Int): Any?
    {
        val item = items[index]
        return itemMapper(item)
    }
}
