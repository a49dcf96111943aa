/*
 * Shows the redeemed rewards history; its only action is back, which pops the stack or calls
 * onNotLoggedIn when nothing remains to pop.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.rewards2.RewardHistoryScreen

/** Historial de recompensas canjeadas por el usuario. */
@Composable
internal fun RewardsHistoryContent(
    navController: NavHostController,
    onNotLoggedIn: () -> Unit
) {
    RewardHistoryScreen(
        onBackClick = {
            if (!navController.popBackStack()) onNotLoggedIn()
        }
    )
}
