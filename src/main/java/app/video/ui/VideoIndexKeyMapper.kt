/*
 * Looks up items[index] and returns the mapper's result, which is always null because
 * NullVideoKeyMapper is used.
 */
package app.video.ui

class VideoIndexKeyMapper(
    items: ArrayList<*>,
    mapper: NullVideoKeyMapper
) : Function1<Int, Any?> {
    val mapper: Function1<Any?, Any?> = mapper
    val items: List<*> = items

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
