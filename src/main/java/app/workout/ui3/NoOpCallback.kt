/*
 * A shared zero-argument callback whose invoke has an empty body.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

internal object NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
