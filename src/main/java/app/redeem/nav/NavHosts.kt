/*
 * Builds three navigation graphs for the rewards flow, each a NavHost over a NavHostController
 * that the caller owns. appNavHost maps the rewards routes to their screens, redeemNavHost shows a
 * single reward detail that is already loaded, and bottomNavHost chooses between the two tutorial
 * routes. Every screen gets the same controller to move between routes. closeActivity is handed
 * down as the way out, usually as onNotLoggedIn.
 */
package app.redeem.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import androidx.navigation.compose.composable
import app.rewards2.RewardDetailScreen
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

/**
 * startDestination may be left blank, and the graph then opens on the rewards route.
 * navShowTutorial is used only as that first screen's back action.
 */
@Composable
fun appNavHost(
    navController: NavHostController,
    startDestination: String = "",
    navShowTutorial: () -> Unit,
    closeActivity: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = startDestination.ifBlank {
            // ifBlank treats an empty or whitespace-only value, such as the default "", as
            // missing, so NavHost never gets a blank start route.
            RewardsRoutes.rewardsRoute.pattern
        }
    ) {
        composable(RewardsRoutes.rewardsRoute) {
            RewardsRedeemContent(
                onBack = navShowTutorial,
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        composable(RewardsRoutes.showRewardsRoute) {
            RewardsListContent(
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        // This route and the referral, guest pass and requested-detail routes pass their screen
        // the NavBackStackEntry; the rewards, list and history screens get no entry.
        composable(RewardsRoutes.showRewardDetailRoute) { entry ->
            RewardRedeemDetailContent(
                backStackEntry = entry,
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        composable(RewardsRoutes.referralsRoute) { entry ->
            ReferralsContent(
                backStackEntry = entry,
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        composable(RewardsRoutes.guestPassRoute) { entry ->
            GuestPassContent(
                backStackEntry = entry,
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        composable(RewardsRoutes.historyRewardsRoute) {
            RewardsHistoryContent(
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
        composable(RewardsRoutes.showRewardRequestedDetailRoute) { entry ->
            RedeemViewContent(
                backStackEntry = entry,
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
    }
}

@Composable
fun redeemNavHost(
    navController: NavHostController,
    redeemViewData: RedeemViewData,
    closeActivity: () -> Unit
) {
    // The reward comes in as redeemViewData, so the start destination is the detail's route
    // without its argument (a start destination cannot be given one).
    NavHost(
        navController = navController,
        startDestination = RewardsRoutes.showRewardRequestedDetailRoute.route
    ) {
        // Registered by the plain string route, so it matches the start destination above exactly;
        // appNavHost uses the route-object overload instead.
        composable(RewardsRoutes.showRewardRequestedDetailRoute.route) {
            RewardDetailScreen(
                data = redeemViewData,
                onBackClick = {
                    if (!navController.popBackStack()){
                        // popBackStack returns false when it popped nothing; back then closes the
                        // activity rather than leaving the user on this screen.
                        closeActivity()
                    }
                }
            )
        }
    }
}

/**
 * When showBottom is true the graph starts on the initial tutorial screen, and when it is false
 * (the default) on the login-guarded tutorial screen; only the latter receives closeActivity.
 */
@Composable
fun bottomNavHost(
    navController: NavHostController,
    showBottom: Boolean = false,
    closeActivity: () -> Unit
){
    NavHost(
        navController = navController,
        startDestination = if(showBottom){
            RewardsTutorialRoutes.initRewardsTutorialRoute.pattern
        } else RewardsTutorialRoutes.rewardsTutorialRoute.pattern
    ){
        composable(RewardsTutorialRoutes.initRewardsTutorialRoute){
            RewardsScreenContent(navController = navController)
        }
        composable(RewardsTutorialRoutes.rewardsTutorialRoute){
            RewardsLoginGuardContent(
                navController = navController,
                onNotLoggedIn = closeActivity
            )
        }
    }
}
