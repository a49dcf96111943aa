/*
 * A composer lambda that resolves the txt_code string through a_2.Q0 and passes it with the
 * composer to l8_2.b, unless the change mask and c.r() allow it to skip. TwoFactorComposables
 * wraps it as a shared instance.
 */
package app.torviren

import com.proyecto.sportclub.custom.R
import f0.l8_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import l0.d0_2
import ad.a_2

object CodeTextComposable : Lambda<Unit>(2), Function2<l0.g_2, Int, Unit> {
    override fun invoke(c: l0.g_2, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 11) == 2 && c.r()) {
            c.v()
        } else {
            val marker = d0_2.a_5
            // Apart from the text, the composer and the final integers, every argument is null,
            // zero or false.
            l8_2.b(
                a_2.Q0(R.string.txt_code, c),
                null,
                0L, 0L,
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
                null,
                c,
                0,
                0,
                65534
            )
        }
    }
}
