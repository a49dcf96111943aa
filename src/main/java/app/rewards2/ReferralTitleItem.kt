package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.k1_2

import com.proyecto.sportclub.custom.R

import components.TopBar
import components.TopBarParams

import modifiers.Paddings

import strings.StringLookup

/**
 * Lazy-list item that shows the referrals title bar with a back action.
 */
class ReferralTitleItem(val onBackClick: () -> Unit) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Same bar setup as the rewards header, but titled for referrals and with 24 dp of padding
        // on one edge.
        TopBar(
            TopBarParams(
                title = StringLookup.get(
                    R.string.txt_referrals_title,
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
            Paddings.paddingEdges(Modifier, 0.0f, 0.0f, 0.0f, 24f, 7),
            p2,
            392,
            2,
        )
    }
}
