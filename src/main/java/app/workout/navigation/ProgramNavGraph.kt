/*
 * Hosts a single-destination graph that shows one program event through CancelEventScreen. The
 * item and program id come from the function's parameters rather than from route arguments, so the
 * route carries no data.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import app.workout.program.CancelEventScreen
import androidx.navigation.compose.composable

@Composable
fun buildProgramNavGraph(
    navController: NavHostController,
    idProgram: String,
    workoutItemInProgram: WorkoutItemInProgram,
    closeActivity: () -> Unit,
    isReadOnly: Boolean = false,
) {
    NavHost(
        navController = navController,
        startDestination = ProgramEventTags.showDetailEventTag.route
    ) {
        composable(ProgramEventTags.showDetailEventTag.route) {
            // With only one destination, back closes the activity directly. isReadOnly hides the
            // screen's buttons and defaults to showing them.
            CancelEventScreen(
                idProgram = idProgram,
                data = workoutItemInProgram,
                onBackClick = closeActivity,
                hideButtons = isReadOnly,
            )
        }
    }
}
