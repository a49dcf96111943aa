/*
 * Shows the detail of an already redeemed reward, reading RedeemViewData from the "redeemViewData"
 * argument declared by showRewardRequestedDetailRoute and handing it to RewardDetailScreen.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import extensions.getParcelableCompat
import app.rewards2.RewardDetailScreen

/** Pantalla de detalle de una recompensa ya canjeada. */
@Composable
internal fun RedeemViewContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    val args = backStackEntry.arguments

    RewardDetailScreen(
        data = args?.getParcelableCompat(
            "redeemViewData",
            RedeemViewData::class.java
        ),
        onBackClick = { if (!navController.popBackStack()) onNotLoggedIn() }
    )
}
