/*
 * Holds the route that the clone graph uses as its only destination.
 */
package app.workout.navigation

import navigation.route.NavRoute

object CloneLoadExerciseRoute {
    val route = NavRoute("cloneLoadExercise")
}
