/*
 * Declares two routes without arguments; OpenSelfAssignedWorkoutTemplate navigates to newWorkout
 * and pops selectPreferNewTraining.
 */
package app.workout.navigation

import navigation.route.NavRoute

object WorkoutRoutes {
    val selectPreferNewTrainingRoute = NavRoute("selectPreferNewTraining")
    val newWorkoutRoute = NavRoute("newWorkout")
}
