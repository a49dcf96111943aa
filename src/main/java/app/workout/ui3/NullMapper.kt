/*
 * Mapper that ignores its argument and always returns null.
 */
package app.workout.ui3

object NullMapper: Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
