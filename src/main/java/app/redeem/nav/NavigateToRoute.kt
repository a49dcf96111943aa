/*
 * Opens the tutorial route with NavigateSingleTop, which removes the initial tutorial entry from
 * the back stack.
 */
package app.redeem.nav

import androidx.navigation.NavHostController

class NavigateToRoute(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(RewardsTutorialRoutes.rewardsTutorialRoute.pattern, NavigateSingleTop)
    }
}
