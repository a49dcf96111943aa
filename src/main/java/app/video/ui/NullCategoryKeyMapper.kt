/*
 * Returns null for every item, and the companion holds one shared instance.
 */
package app.video.ui

class NullCategoryKeyMapper : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullCategoryKeyMapper()
    }
}
