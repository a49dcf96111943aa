package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import rewardsui.RewardsTutorialScreen

/** Contenido de la pantalla principal del tutorial de recompensas. */
@Composable
internal fun RewardsScreenContent(
    navController: NavHostController
) {
    // Tapping through opens the tutorial steps route, which takes no arguments, so the bare
    // pattern is used.
    RewardsTutorialScreen(
        onNavigateToRewards = {
            navController.navigate(RewardsTutorialRoutes.rewardsTutorialRoute.pattern)
        }
    )
}
