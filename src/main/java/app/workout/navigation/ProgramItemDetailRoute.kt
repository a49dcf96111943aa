/*
 * Renders the program item detail destination. It reads a ProgramItemDetailsDto from the entry's
 * arguments, or null when absent, and shows it in the program screen. Back pops the stack and
 * closes the activity only when nothing was popped.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import app.config.IntentExtras
import app.workout.program.WorkoutProgramScreen

class ProgramItemDetailRoute(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val args = backStackEntry.arguments

        WorkoutProgramScreen(
            item = args?.let { IntentExtras.getParcelable(it, "programItemDetail", ProgramItemDetailsDto::class.java) },
            onBackClick = ExitIfNotPoppedAction(navController, closeActivity)
        )
    }
}
