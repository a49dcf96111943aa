package app.weight2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2
import w.m1_2

/**
 * Spacers used around the weight rows: 16 above the list and 120 at its end.
 */
object WeightHealthComposables {
    val headerSection = t0_2.P(
        -845832796,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0_2.i(m1_2.g(Modifier, 16f), composer, 6)
            }
        },
        false,
    )

    val listSection = t0_2.P(
        1702116709,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The 120-high spacer leaves room under the last row.
                t0_2.i(m1_2.g(Modifier, 120f), composer, 6)
            }
        },
        false,
    )
}
