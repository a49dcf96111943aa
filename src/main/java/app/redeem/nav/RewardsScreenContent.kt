package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.rewards2.RewardsTutorialScreen

/** Contenido de la pantalla principal del tutorial de recompensas. */
@Composable
internal fun RewardsScreenContent(
    navController: NavHostController
) {
    // Tapping through opens the tutorial steps route in place of the intro (NavigateToRoute pops
    // it), so ending the steps closes the tutorial instead of going back to the intro.
    RewardsTutorialScreen(
        onClickShowTutorial = NavigateToRoute(navController)
    )
}
