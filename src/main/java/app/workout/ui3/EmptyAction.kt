/*
 * Shared no-argument callback that does nothing when invoked, usable as a click handler.
 */
package app.workout.ui3

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
