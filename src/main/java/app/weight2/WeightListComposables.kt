/*
 * Holds three values, each built by t0_2.P from its own integer, a lambda taking LazyItemScope,
 * Composer and change flags, and false. Each lambda skips to its group's end when the flags show
 * no change and the composer is skipping; otherwise it draws its content.
 */
package app.weight2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.t0_2
import com.proyecto.sportclub.custom.R
import f0.l8_2
import w.m1_2

object WeightListComposables {
    /**
     * Its body matches loadingItem and WeightComposables.placeholderItem: t0_2.i with
     * m1_2.g(Modifier, 24f), the composer and 6.
     */
    val headerItem = t0_2.P(
        -1919770632,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0_2.i(m1_2.g(Modifier, 24f), composer, 6)
            }
        },
        false,
    )

    val loadingItem = t0_2.P(
        569693369,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0_2.i(m1_2.g(Modifier, 24f), composer, 6)
            }
        },
        false,
    )

    /**
     * The only one of the three that shows text, namely the txt_not_data_test string read through
     * ad.a_2.Q0.
     */
    val emptyStateItem = t0_2.P(
        1491649226,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = pa.a_2.H(Modifier, 16f)
                // Only the text, the modifier from pa.a_2.H(Modifier, 16f) and the value from
                // ad.a_2.M(composer) carry data here; the other positional arguments are zeros,
                // nulls and false.
                l8_2.b(
                    ad.a_2.Q0(R.string.txt_not_data_test, composer),
                    modifier,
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
                    ad.a_2.M(composer),
                    composer,
                    48,
                    0,
                    32764,
                )
            }
        },
        false,
    )
}
