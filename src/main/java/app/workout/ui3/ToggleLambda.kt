/*
 * Sends onChanged the negation of the captured current. current never changes, so every call sends
 * the same value.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

class ToggleLambda(
    @JvmField val onChanged: (Boolean) -> Unit,
    @JvmField val current: Boolean,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        this.onChanged.invoke(!this.current)
    }
}
