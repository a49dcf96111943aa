/*
 * Forwards each invoke call directly to the wrapped action and adds no behaviour.
 */
package ui.lambdas

class NoArgUnitActionWrapper(private val action: () -> Unit) : () -> Unit {

    override operator fun invoke() = action()

}
