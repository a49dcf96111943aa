/*
 * A function object that ignores its argument and always returns null.
 */
package app.workout

object NullResultLambda : Function1<Any?, Any?>
{

    override fun invoke(it: Any?): Any?
    {
        return null
    }
}
