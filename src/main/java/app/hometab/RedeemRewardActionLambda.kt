/*
 * Turns a redeem callback into NavAction.RedeemReward, handing the RedeemViewData unchanged to
 * onAction.
 */
package app.hometab

import app.navigation.NavAction
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

public class RedeemRewardActionLambda(
  public val onAction: (NavAction) -> Unit,
) : (RedeemViewData) -> Unit {
  override fun invoke(redeem: RedeemViewData) = redeem.run { onAction(NavAction.RedeemReward(this))
      }
}
