/*
 * Key selector for highlights that yields null for every item.
 */
package shop.ui

object NullHighlightKeyLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null

}
