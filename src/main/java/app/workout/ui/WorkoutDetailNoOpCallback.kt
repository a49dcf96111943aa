/*
 * A stateless, argument-free function object whose invocation has no effect at all.
 */
package app.workout.ui

internal object WorkoutDetailNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
