/*
 * Holds the navigation route for the profile home destination.
 */
package app.navigation4

import navigation.route.NavRoute

object NavRoutes {
    val profileHomeRoute = NavRoute(
        route = "profileHome"
    )

}
