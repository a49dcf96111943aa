/*
 * Navigation options that pop up to and including the initial tutorial route and reuse an
 * identical top destination.
 */
package app.redeem.nav

import androidx.navigation.NavOptionsBuilder

object NavigateSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(RewardsTutorialRoutes.initRewardsTutorialRoute.pattern, PopUpToInclusive)
        navOptionsBuilder.launchSingleTop = true
    }
}
