/*
 * Holds the route of the diary tab, which the NavHost uses as its start destination.
 */
package app.navigation6

import navigation.route.NavRoute

object NavRoutes {
    val zenneDorTab = NavRoute("tabZenneDor")
}
