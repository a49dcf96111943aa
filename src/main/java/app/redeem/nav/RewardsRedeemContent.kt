/*
 * Hosts the rewards home screen and maps each of its actions to a route in RewardsRoutes: plain
 * patterns for the rewards list and history, and a built route for referrals carrying the URL.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.BasicValue
import app.rewards2.RewardsHomeScreen

/** Contenido principal del sistema de recompensas (home de recompensas). */
@Composable
internal fun RewardsRedeemContent(
    onBack: () -> Unit,
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    RewardsHomeScreen(
        onBackClick = {
            // Vuelve atrás; si no hay pantalla previa, delega en onNotLoggedIn
            if (!navController.popBackStack()) onNotLoggedIn()
        },
        onClickShowRewards = {
            navController.navigate(RewardsRoutes.showRewardsRoute.pattern)
        },
        onClickReferrals =  { url: String ->
            navController.navigate(RewardsRoutes.referralsRoute.buildRoute(BasicValue(url)))
        },
        onClickHistoryRewards = {
            navController.navigate(RewardsRoutes.historyRewardsRoute.pattern)
        },
        onClickShowTutorial = onBack
    )
}
