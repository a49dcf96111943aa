package app.workout

// Maps a list index through the given mapper to the entry at that index.
class ListItemLookup(
    private val items: List<Any?>,
    private val mapper: NullResultLambda,
) : Function1<Int, Any?> {

    /**
     * With NullResultLambda as the mapper this returns null for every valid index; invalid ones
     * still throw.
     */
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
