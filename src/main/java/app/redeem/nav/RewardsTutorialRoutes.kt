package app.redeem.nav

import navigation.route.NavRoute

/**
 * Rutas para el tutorial de recompensas.
 */
object RewardsTutorialRoutes {

    /**
     * Neither tutorial route takes arguments, so they are navigated to by their pattern.
     */
    val initRewardsTutorialRoute = NavRoute(route = "initRewardsTutorial")

    val rewardsTutorialRoute = NavRoute(route = "rewardsTutorial")
}
