package app.rewards2

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.proyecto.sportclub.custom.R

import components.RewardProductCard

import dimens.DimenLookup

import modifiers.Paddings

import strings.StringLookup

/**
 * Item builder that draws one product card for the list index it receives.
 */
class RewardProductItems(
    val products: List<Any>,
    val position: Long,
    val divider: Int,
    val onRedeemClick: (RewardRedeemProduct, Int) -> Unit,
    val onClick: Int,
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Every element of products must be a RewardRedeemProduct, otherwise this cast throws.
        val it = products[p2] as RewardRedeemProduct

        // The card uses medium horizontal and low vertical margins from the dimension resources.
        RewardProductCard(
            Paddings.paddingAxes(
                Modifier,
                DimenLookup.dimension(
                    R.dimen.margin_general_medium,
                    p3,
                ), DimenLookup.dimension(
                    R.dimen.margin_general_low,
                    p3,
                )
            ),
            it.getTitle(),
            StringLookup.format(
                R.string.txt_points_count,
                arrayOf(it.getPoints()),
                p3,
            ),
            if (it.getUnits() > 0) {
                StringLookup.format(
                    R.string.txt_units_available,
                    arrayOf(it.getUnits()),
                    p3,
                )
            } else {
                StringLookup.get(R.string.txt_sold_out_units, p3
                )
            },
            StringLookup.get(R.string.txt_show_details, p3),
            position,
            it.getPhoto(),
            RewardProductAction(onRedeemClick, it, onClick),
            p3,
            divider and 0x70000,
            0,
        )
    }
}
