/*
 * A shared one-argument function that ignores its argument and returns null.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

object NullReturningLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
