/*
 * A function object that accepts a Boolean and ignores it.
 */
package app.workout.ui

internal object BooleanNoOpHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
