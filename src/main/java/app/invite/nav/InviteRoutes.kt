/*
 * Defines the invite flow's only route, which InviteNavHost uses as its start destination.
 */
package app.invite.nav

import navigation.route.NavRoute

object InviteRoutes {
    val userInvitedCorporateRoute = NavRoute(
        route = "userInvitedCorporateScreen"
    )
}
