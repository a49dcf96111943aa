/*
 * A one-argument function object that ignores its argument and returns null.
 */
package app.workout

public object NullLambda : Function1<Any?, Nothing?> {
    public override operator fun invoke(p1: Any?): Nothing? = null
}
