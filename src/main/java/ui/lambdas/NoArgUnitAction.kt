/*
 * Wraps a no-argument action in a class whose invoke forwards to it.
 */
package ui.lambdas

class NoArgUnitAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
