package app.rewards2

import androidx.fragment.app.t0_2
import w.m1_2

object TertiaryItemContents {

    @JvmField
    val tertiaryItemContent = t0_2.P(-458100954, { _: x.f_2, composer: l0.g_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // Unlike the item slot contents, this calls m1_2.g with 54 rather than m1_2.n with 12.
            t0_2.i(m1_2.g(w0.h_2.a_2.w, 54), composer, 6)
        }
    }, false)
}
