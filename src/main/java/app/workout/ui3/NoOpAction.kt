/*
 * A shared zero-argument callback that does nothing and returns Unit.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
