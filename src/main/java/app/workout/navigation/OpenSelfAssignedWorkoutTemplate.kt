/*
 * Navigates to the new-workout destination and pops the select-prefer-new-training entry along
 * with everything above it. If newWorkout is already on top, that entry is reused rather than
 * stacked again.
 */
package app.workout.navigation

import androidx.navigation.NavController

class OpenSelfAssignedWorkoutTemplate(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(WorkoutRoutes.newWorkoutRoute.pattern) {
            popUpTo(WorkoutRoutes.selectPreferNewTrainingRoute.pattern) { inclusive = true }
            launchSingleTop = true
        }
    }
}
