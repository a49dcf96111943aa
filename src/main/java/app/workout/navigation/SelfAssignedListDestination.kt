/*
 * Renders the self-assigned workouts list for a navigation destination and turns its item taps
 * into activity launches or navigation calls.
 */
package app.workout.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui3.SelfAssignedScreen
import workout.viewmodels.SelfAssignedWorkoutsViewModel

/**
 * Destination content as a class, so its dependencies are fixed when it is built rather than
 * captured in a lambda.
 */
internal class SelfAssignedListDestination(
    val closeActivity: () -> Unit,
    val openFilterBy: () -> Unit,
    val viewModel: SelfAssignedWorkoutsViewModel,
    val context: Context,
    val navController: NavHostController
) {
    /**
     * Composable; it must only be invoked from composition.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Callback objects are created anew on each composition; a program tap builds the
        // self-assigned program route from the template id, favourite flag and ownership flag, in
        // that order, and pushes it on the controller's back stack.
        SelfAssignedScreen(
            closeActivity = closeActivity,
            openFilterBy = openFilterBy,
            viewModel = viewModel,
            onClickRoutine = StartRoutineActivity(context),
            onClickWorkout = WorkoutTemplateRouteBuilder(navController),
            onClickProgram = { programTemplateId: String, programIsFavorite: Boolean, isMyProgram: Boolean ->
                val dest = SelfAssignedRoutes.selfAssignedProgramRoute.buildRoute(
                    programTemplateId,
                    programIsFavorite,
                    isMyProgram
                )
                navController.navigate(
                    dest
                )
            }
        )
    }
}
