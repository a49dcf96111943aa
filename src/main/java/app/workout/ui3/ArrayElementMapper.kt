/*
 * Maps an index to the function's result on that element of args.
 */
package app.workout.ui3

internal class ArrayElementMapper(
    private val function: (kotlin.Any?) -> kotlin.Any?,
    private val args: Array<kotlin.Any?>
) : (Int) -> kotlin.Any? {
    override fun invoke(index: Int): kotlin.Any? = function(args[index])
}
