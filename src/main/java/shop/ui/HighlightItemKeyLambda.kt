/*
 * Turns an index into a key by passing that list item to keySelector.
 */
package shop.ui

class HighlightItemKeyLambda(
    val items: List<Any?>,
    val keySelector: Function1<Any?, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items[index])
    }

}
