/*
 * Holds the route pattern seeWorkoutScreen, visible only inside this module.
 */
package app.workout.navigation

import navigation.route.NavRoute

internal object SeeWorkoutRoute {
    val route = NavRoute("seeWorkoutScreen")
}
