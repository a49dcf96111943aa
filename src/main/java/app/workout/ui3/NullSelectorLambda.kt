/*
 * It returns null for every input and never reads its argument.
 */
package app.workout.ui3

object NullSelectorLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
