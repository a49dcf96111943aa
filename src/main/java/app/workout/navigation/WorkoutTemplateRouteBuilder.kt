/*
 * Opens the self-assigned workout template screen. The id and both flags are packed into one
 * PreviewSelfAssignedWorkoutData, which is built into the template route as its single parcelable
 * argument and then navigated to.
 */
package app.workout.navigation

import androidx.navigation.NavController
import app.workout.ui3.PreviewSelfAssignedWorkoutData

class WorkoutTemplateRouteBuilder(
    private val navController: NavController,
) : (String, Boolean, Boolean) -> Unit {
    override fun invoke(workoutTemplateId: String, workoutIsFavorite: Boolean, isMyWorkout: Boolean) {
        val data = PreviewSelfAssignedWorkoutData(
            workoutTemplateId = workoutTemplateId,
            workoutIsFavorite = workoutIsFavorite,
            isMyWorkout = isMyWorkout,
        )
        val route = SelfAssignedRoutes.selfAssignedTemplateRoute.buildRoute(data)
        navController.navigate(route)
    }
}
