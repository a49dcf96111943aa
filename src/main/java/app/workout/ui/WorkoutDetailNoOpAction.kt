/*
 * A shared function object with no arguments that does nothing when invoked.
 */
package app.workout.ui

internal object WorkoutDetailNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
