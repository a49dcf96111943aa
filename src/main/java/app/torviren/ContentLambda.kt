/*
 * Stores the arguments for SecretKeyRow and replays them on every invocation; the incoming change
 * mask is ignored.
 */
package app.torviren

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ContentLambda(@JvmField val flags: Int, @JvmField val timestamp: Long, @JvmField val label: String, @JvmField val onAction: Function0<Unit>): Lambda<Unit>(2), Function2<l0.g_2, Int, Unit>
{
    override fun invoke(composer: l0.g_2, changed: Int) {
        // The lowest flag bit is always set, whatever value was stored.
        SecretKeyRow(flags or 1, timestamp, composer, label, onAction)
    }
}
