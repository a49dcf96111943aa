/*
 * Gives null for whatever item it receives and uses a single companion instance.
 */
package app.video.ui

class NullVideoKeyMapper : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullVideoKeyMapper()
    }
}
