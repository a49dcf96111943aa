package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import app.workout.program.CancelEventScreen
import route.composable

/**
 * Hosts a single destination, so the back stack starts and stays at the detail screen; popping
 * from it leaves nothing behind.
 */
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
        startDestination = ProgramEventTags.showDetailEventTag.pattern
    ) {
        // The screen receives the values passed to this function directly rather than route
        // arguments, so the route carries no data.
        composable(ProgramEventTags.showDetailEventTag) {
            CancelEventScreen(
                idProgram = idProgram,
                programDetails = workoutItemInProgram,
                closeActivityAfterSuccess = closeActivity,
                isReadOnly = isReadOnly,
            )
        }
    }
}
