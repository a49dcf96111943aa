/*
 * Ignores its argument and yields null, with one instance kept in the companion.
 */
package app.video.ui

class NullItemKeyMapper : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullItemKeyMapper()
    }
}
