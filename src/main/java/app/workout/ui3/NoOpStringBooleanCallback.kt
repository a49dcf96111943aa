/*
 * Single shared callback that accepts a string and a boolean and ignores both.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

internal object NoOpStringBooleanCallback : Lambda<Unit>(2), Function2<String, Boolean, Unit> {
    override fun invoke(
        p1: String,
        p2: Boolean
    ) {
    }
}
