/*
 * Holds the route pattern cloneSeries as one shared NavRoute.
 */
package app.workout.navigation

import navigation.route.NavRoute

object CloneSeriesRoute {
    val route = NavRoute("cloneSeries")
}
