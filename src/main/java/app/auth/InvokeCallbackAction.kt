/*
 * Callable wrapper that forwards each invocation unchanged to the stored onClick callback.
 */
package app.auth

class InvokeCallbackAction(private val onClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
