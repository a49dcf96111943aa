/*
 * Key selector that returns null for every item, whatever it is.
 */
package shop.ui

object NullGridKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

}
