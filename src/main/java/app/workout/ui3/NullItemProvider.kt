/*
 * A single shared function that returns null for every integer argument.
 */
package app.workout.ui3

internal object NullItemProvider : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = null
}
