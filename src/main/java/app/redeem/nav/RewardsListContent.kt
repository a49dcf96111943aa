/*
 * Shows the list of redeemable rewards and, on tap, navigates to showRewardDetailRoute with the
 * chosen product and the user's current points, which RewardRedeemDetailContent reads back as
 * "rewardProduct" and "currentPoints".
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import app.rewards2.RewardRedeemScreen

/** Contenido que muestra la lista de productos canjeables de recompensas. */
@Composable
internal fun RewardsListContent(
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    RewardRedeemScreen(
        onBackScreen = {
            if (!navController.popBackStack()) onNotLoggedIn()
        },
        onClickReward = { rewardProduct: RewardRedeemProduct, currentPoints: Int ->
            navController.navigate(
                RewardsRoutes.showRewardDetailRoute.buildRoute(rewardProduct, currentPoints)
            )
        }
    )
}
