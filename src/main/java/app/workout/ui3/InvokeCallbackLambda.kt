/*
 * Wraps onDismiss as a no-argument function object that forwards each call to it.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

class InvokeCallbackLambda(
    @JvmField val onDismiss: () -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        this.onDismiss.invoke()
    }
}
