/*
 * Wraps one l8_2.b text call for a button label, passing the stored color and a style taken from
 * k1_2.b for the current composer. Only the bits 0xE of changedFlags are forwarded.
 */
package app.ui

import f0.l8_2
import kotlin.jvm.internal.Lambda

/**
 * Text content of an outlined button, drawn with the given color.
 */
class OutlinedButtonLabelLambda(
    val changedFlags: Int,
    val label: String,
    val color: Long
) : Lambda<Unit>(3), Function3<w.f1_2, l0.g_2, Int, Unit> {

    override fun invoke(
        scope: w.f1_2,
        composer: l0.g_2,
        flags: Int
    ) {
        // Infix calls group left to right, so this equals (flags and 0x51) == 16: bit 4 set, bits
        // 0 and 6 clear, and r() returning true.
        if ((flags and 0x51 xor 0x10) == 0 && composer.r()) {
            composer.v()
        } else {
            l8_2.b(
                label,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                androidx.compose.ui.platform.k1_2.b(composer),
                composer,
                changedFlags and 0xE,
                0,
                32762
            )
        }
    }
}
