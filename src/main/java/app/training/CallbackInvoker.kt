/*
 * Wraps a no-argument lambda in an object that can itself be called as a function.
 */
package app.training

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}
