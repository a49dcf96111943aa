/*
 * Wraps a no-argument callback so that each invocation runs it once.
 */
package app.torviren

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class CallbackInvoker(@JvmField val onClick: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke() {
        onClick()
    }

}
