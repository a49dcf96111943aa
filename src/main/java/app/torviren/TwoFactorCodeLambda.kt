/*
 * Stores the arguments for InstructionSection and calls it on every invocation, with the incoming
 * change mask ignored.
 */
package app.torviren

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class TwoFactorCodeLambda(
    @JvmField val modifier: w0.h_2,
    @JvmField val label: String,
    @JvmField val hint: String,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<l0.g_2, Int, Unit>
{
    override fun invoke(composer: l0.g_2, changed: Int) {
        // The lowest bit of changedFlags is always set before the call; defaultFlags is passed
        // unchanged.
        InstructionSection(modifier, label, hint, composer, changedFlags or 1, defaultFlags)
    }
}
