/*
 * A singleton callback with no arguments whose invoke body is empty.
 */
package app.workout.ui

internal object WorkoutDetailNoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
