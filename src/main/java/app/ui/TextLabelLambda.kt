/*
 * Shows a tab entry's String through l8_2.b with the style from ad.a_2.n. The entry's Boolean is
 * not read here.
 */
package app.ui

import f0.l8_2
import kotlin.jvm.internal.Lambda

/**
 * Text content showing the label of a tab entry.
 */
class TextLabelLambda(
    val entry: Pair<String, Boolean>
) : Lambda<Unit>(2), Function2<l0.g_2, Int, Unit> {

    override fun invoke(composer: l0.g_2, _flags: Int) {
        // 11 xor 2 groups as ((_flags and 11) xor 2). The test passes only with bit 1 set, bits 0
        // and 3 clear, and composer.r() returning true.
        if ((_flags and 11 xor 2) == 0 && composer.r()) {
            composer.v()
        } else {
            l8_2.b(
                entry.first,
                null,
                0L,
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
                ad.a_2.n(composer),
                composer,
                0,
                0,
                32766
            )
        }
    }
}
