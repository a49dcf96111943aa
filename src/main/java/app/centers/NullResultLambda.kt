/*
 * A shared function that ignores its argument and always returns null.
 */
package app.centers

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
