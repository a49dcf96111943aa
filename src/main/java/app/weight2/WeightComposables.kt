/*
 * Holds one value built by t0_2.P from an integer, a lambda and false. The lambda skips to its
 * group's end when the change flags show no change and the composer is skipping; otherwise it
 * calls t0_2.i.
 */
package app.weight2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2
import w.m1_2

object WeightComposables {
    val placeholderItem = t0_2.P(
        583743063,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0_2.i(m1_2.g(Modifier, 24f), composer, 6)
            }
        },
        false,
    )
}
