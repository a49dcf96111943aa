package app.workout.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.program.AssignProgramScreen

class ProgramTemplateRoute(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit,
    private val context: Context,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // Missing arguments fall back to defaults: an empty template id and false for both flags,
        // so the screen always gets non-null values.
        val args = backStackEntry.arguments
        val programTemplateId = args?.getString("programTemplateId") ?: ""
        val programIsFavorite = args?.getBoolean("programIsFavorite") ?: false
        val isMyProgram = args?.getBoolean("isMyProgram", false) ?: false

        AssignProgramScreen(
            programTemplateId = programTemplateId,
            isFavorite = programIsFavorite,
            isMyProgram = isMyProgram,
            onClickBack = { if (!navController.n()) closeActivity() },
            onProgramAssigned = { navController.n() },
            onProgramRemoved = { navController.n() },
            onShowMessage = { message: String ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
