/*
 * Ignores its argument and always returns null; INSTANCE is one shared object.
 */
package app.weight2

class NullKeySelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullKeySelector()
    }
}
