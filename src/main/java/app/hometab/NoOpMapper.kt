/*
 * Returns null for any item, so every lazy list entry shares one content type.
 */
package app.hometab

internal object NoOpMapper : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
