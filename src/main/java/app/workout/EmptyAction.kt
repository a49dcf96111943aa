/*
 * A shared callback object that does nothing when invoked.
 */
package app.workout

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
