/*
 * Provides one shared do-nothing callback through its singleton instance.
 */
package app.workout.ui3

class NoOpLambda : Function0<Unit> {
    override operator fun invoke() = Unit

    companion object {
        val INSTANCE = NoOpLambda()
    }
}
