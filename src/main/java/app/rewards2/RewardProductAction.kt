package app.rewards2

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

/**
 * Keeps a product and its list position so the click reports both to the redeem handler.
 */
class RewardProductAction(
    val onRedeemClick: (RewardRedeemProduct, Int) -> Unit,
    val product: RewardRedeemProduct,
    val position: Int,
) :
    Function0<Unit> {
    override fun invoke() {
        onRedeemClick(product, position)
    }
}
