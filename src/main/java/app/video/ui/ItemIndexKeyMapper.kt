/*
 * Reads items[index] and returns the mapper's value for it, which with NullItemKeyMapper is always
 * null.
 */
package app.video.ui

class ItemIndexKeyMapper(
    items: List<*>,
    mapper: NullItemKeyMapper
) : Function1<Int, Any?> {
    val mapper: Function1<Any?, Any?> = mapper
    val items: List<*> = items

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
