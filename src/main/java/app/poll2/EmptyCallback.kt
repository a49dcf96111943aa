/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package app.poll2

object EmptyCallback : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
