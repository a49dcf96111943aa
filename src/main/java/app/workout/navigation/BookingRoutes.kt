/*
 * Holds the single navigation route for the booking workout screen.
 */
package app.workout.navigation

import navigation.route.NavRoute

object BookingRoutes {
    val bookingWorkoutRoute = NavRoute("bookingWorkoutScreen")
}
