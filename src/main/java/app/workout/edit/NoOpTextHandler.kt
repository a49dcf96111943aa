/*
 * Single text callback that accepts a string and does nothing with it.
 */
package app.workout.edit

import kotlin.jvm.internal.Lambda

object NoOpTextHandler : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
