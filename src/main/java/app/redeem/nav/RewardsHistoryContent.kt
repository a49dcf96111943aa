package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import rewardsui.RewardHistoryScreen

/** Historial de recompensas canjeadas por el usuario. */
@Composable
internal fun RewardsHistoryContent(
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    // Falls back to onNotLoggedIn only when there is no earlier screen to pop to.
    RewardHistoryScreen(
        onNotLoggedIn = {
            if (!navController.popBackStack()) onNotLoggedIn()
        }
    )
}
