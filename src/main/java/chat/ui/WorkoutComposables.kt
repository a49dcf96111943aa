package chat.ui

import androidx.fragment.app.t0_2
import l0.g_2
import w.m1_2
import w0.h_2

/**
 * Fixed-height spacer items for a Compose lazy list.
 */
object WorkoutComposables {

    object Spacer16Content : Function3<x.f_2, g_2, Int, Unit> {
        override fun invoke(item: x.f_2, composer: g_2, changedItem: Int) {
            // Nothing changed and skipping is allowed: skip this group
            if ((changedItem and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                // The spacer is 16 units high; the argument 6 is passed through to the call
                // unchanged.
                t0_2.i(m1_2.g(h_2.a_2.w, 16), composer, 6)
            }
        }
    }

    object Spacer100Content : Function3<x.f_2, g_2, Int, Unit> {
        override fun invoke(item: x.f_2, composer: g_2, changedItem: Int) {
            // Nothing changed and skipping is allowed: skip this group
            if ((changedItem and 0x51) == 16 && composer.r()) {
                composer.v()
            } else {
                // Same as Spacer16Content but 100 units high.
                t0_2.i(m1_2.g(h_2.a_2.w, 100), composer, 6)
            }
        }
    }

    /**
     * The integer key has to stay fixed and distinct from spacer100Composable's key.
     */
    val spacer16Composable: s0.a_2 = t0_2.P(
        2018916432,
        Spacer16Content,
        false
    )

    val spacer100Composable: s0.a_2 = t0_2.P(
        -1791414033,
        Spacer100Content,
        false
    )
}
