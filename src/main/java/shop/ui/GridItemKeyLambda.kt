/*
 * Maps a list index to a key by applying keySelector to that item.
 */
package shop.ui

class GridItemKeyLambda(
    val items: List<Any?>,
    val keySelector: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items[index])
    }

}
