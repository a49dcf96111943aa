/*
 * Holds the route of the save-to-my-workouts screen, used as that graph's start.
 */
package app.workout.navigation

import navigation.route.NavRoute

object SaveToMyWorkoutsRoute {
    val route = NavRoute("saveToMyWorkoutsScreen")
}
