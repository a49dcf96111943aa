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
class WorkoutEditorLambda(
    val closeActivity: () -> Unit,
    val onSuccess: () -> Unit,
    val viewModel: SelfAssignedWorkoutsViewModel,
    val changedFlags: Int,
    val context: Context,
    val navController: NavHostController
) : (NavBackStackEntry) -> Unit {
    /**
     * Composable even though it overrides a plain function type; it must only be invoked from
     * composition.
     */
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        SelfAssignedScreen(
            closeActivity = closeActivity,
            onSuccess = onSuccess,
            viewModel = viewModel,
            goToRoutine = StartRoutineActivity(context),
            goToDetail = WorkoutTemplateRouteBuilder(navController),
            goToWorkout = { programTemplateId: String, readOnly: Boolean, revision: Boolean ->
                val dest = selfAssignedProgramRoute.buildRoute(
                    programTemplateId,
                    readOnly,
                    revision
                )
                navController.navigate(
                    dest
                )
            }
        )
    }
}
