/*
 * Lazy-list item that draws the referral screen header as a column. The column holds a top bar
 * titled with the rewards label in white, a section divider, and a call sized with a 16-high
 * modifier. The top bar's back control calls the stored onBackClick. The Composer passed as p2 is
 * threaded into every call, so string and colour lookups and child composables run in the caller's
 * composition.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.k1_2
import androidx.fragment.app.t0_2

import com.proyecto.sportclub.custom.R

import components.SectionDivider
import components.TopBar
import components.TopBarParams

import layout.Sizing

import strings.StringLookup

class ReferralHeaderItem(val onBackClick: () -> Unit) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        Column(
            modifier = Modifier,
        ) {
            // backColor = true and the white title colour are fixed, so every header looks the
            // same whatever the theme.
            TopBar(
                TopBarParams(
                    title = StringLookup.get(
                        R.string.txt_rewards_label,
                        p2,
                    ),
                    backColor = true,
                    onBackClick = onBackClick,
                    colorTitle = Color(
                        k1_2.n(
                            R.color.white,
                            p2,
                        ).toULong(),
                    ),
                ),
                0.0f,
                null,
                p2,
                8,
                6,
            )
            SectionDivider(
                null,
                0,
                0.0f,
                p2,
                0,
                7,
            )
            t0_2.i(
                Sizing.height(
                    Modifier,
                    16f,
                ),
                p2,
                6,
            )
        }
    }
}
