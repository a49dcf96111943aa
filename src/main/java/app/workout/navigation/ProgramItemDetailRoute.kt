package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import common.readArgument
import programs.ProgramDetailScreen

/**
 * Route content for the program detail destination; the detail object is read from the entry
 * arguments and may be null if absent.
 */
class ProgramItemDetailRoute(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val args = backStackEntry.arguments

        ProgramDetailScreen(
            programItemDetail = args?.readArgument("programItemDetail", ProgramItemDetailsDto::class.java),
            onClickBack = ExitIfNotPoppedAction(navController, closeActivity)
        )
    }
}
