/*
 * Single-instance mapper that returns null for every item, null included.
 */
package app.workout.edit

import kotlin.jvm.internal.Lambda

object NullItemMapper2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
