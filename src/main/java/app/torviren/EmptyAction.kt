/*
 * A shared callback that does nothing, for parameters that require an action.
 */
package app.torviren

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
