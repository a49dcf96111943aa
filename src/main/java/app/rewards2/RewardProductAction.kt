package app.rewards2

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

/**
 * Keeps a product and the member's points so the click reports both to the redeem handler.
 */
class RewardProductAction(
    val onRedeemClick: (RewardRedeemProduct, Int) -> Unit,
    val product: RewardRedeemProduct,
    val points: Int,
) :
    Function0<Unit> {
    override fun invoke() {
        onRedeemClick(product, points)
    }
}
