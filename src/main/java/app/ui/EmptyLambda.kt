/*
 * A single shared no-argument function that does nothing, usable as a placeholder callback.
 */
package app.ui

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
