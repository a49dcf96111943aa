package app.rewards2

import androidx.fragment.app.t0_2
import w.m1_2

object ItemSlotContents {

    /**
     * Both slot contents run the same body and differ only in the integer key passed to t0_2.P, so
     * each keeps a separate identity.
     */
    @JvmField
    val primaryItemContent = t0_2.P(-1480156359, { _: x.f_2, composer: l0.g_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // The only argument that differs from the tertiary content is 12, passed to m1_2.n.
            t0_2.i(m1_2.n(w0.h_2.a_2.w, 12), composer, 6)
        }
    }, false)

    @JvmField
    val secondaryItemContent = t0_2.P(511360944, { _: x.f_2, composer: l0.g_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            t0_2.i(m1_2.n(w0.h_2.a_2.w, 12), composer, 6)
        }
    }, false)
}
