/*
 * Callable object that takes no arguments and does nothing when invoked.
 */
package app.workout.edit

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
