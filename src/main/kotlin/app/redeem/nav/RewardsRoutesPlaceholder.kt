// PLACEHOLDER until src/main/java/app/redeem/nav/RewardsRoutes.kt comes into the build (part shop, not this session)
package app.redeem.nav

import navigation.route.NavRoute

/** The one route of the rewards graph that the home tab's NavActionHandler names. */
object RewardsRoutes {
    val rewardsRoute = NavRoute("rewards")
}
