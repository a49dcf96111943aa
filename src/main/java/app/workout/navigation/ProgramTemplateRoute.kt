/*
 * Renders the program template destination by reading the template id and two flags from the back
 * stack entry's arguments and showing the assign program screen. Its callbacks navigate within the
 * same controller, and it uses the given context only to show a toast.
 */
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
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val args = backStackEntry.arguments
        val programTemplateId = args?.getString("programTemplateId") ?: ""
        // Bundle.getBoolean returns false for a missing key, so an absent flag reads as false, and
        // a missing bundle gives false too.
        val programIsFavorite = args?.getBoolean("programIsFavorite") ?: false
        val isMyProgram = args?.getBoolean("isMyProgram", false) ?: false

        // After assignment the message is shown as a short toast and one screen is popped. Unlike
        // back, this path never closes the activity.
        AssignProgramScreen(
            idProgram = programTemplateId,
            isFavorite = programIsFavorite,
            canDelete = isMyProgram,
            onBackPressed = { if (!navController.popBackStack()) closeActivity() },
            // An event opens its detail; a workout of the program opens the workout's preview.
            onClickEvent = { item, idProgram ->
                navController.navigate(
                    SelfAssignedRoutes.showProgramDetailRoute.buildRoute(item.toProgramDetailsItemDto(), idProgram)
                )
            },
            onClickInWorkout = { workout, idProgram ->
                WorkoutTemplateRouteBuilder(navController)(workout.idWorkout, false, false)
            },
            onAssinedProgramScreen = { message: String ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                navController.popBackStack()
            }
        )
    }
}
