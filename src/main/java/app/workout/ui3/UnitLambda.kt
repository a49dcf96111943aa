/*
 * A single shared no-op for parameters that need a () -> Unit.
 */
package app.workout.ui3

/**
 * Callback vacío
 */
internal object UnitLambda : () -> Unit {
    override fun invoke() {}
}
