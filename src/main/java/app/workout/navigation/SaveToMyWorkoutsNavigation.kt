/*
 * Hosts the single-screen graph for saving a workout to the user's own list. It starts at
 * SaveToMyWorkoutsRoute and renders SaveWorkoutScreen with the caller's view model. Photo picking
 * and permission requests are not handled here; they are passed back out through the callbacks,
 * and the screen's exit event closes the activity.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import app.config.PermissionStatus
import app.norvedex.SaveToMyWorkoutsViewModel
import app.ui.PhotoPickerAction
import app.workout.ui3.SaveWorkoutScreen

@Composable
fun showSaveToMyWorkoutsNavGraph(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickSaved: () -> Unit,
    openLoadPhoto: (PhotoPickerAction) -> Unit,
    openRequestPermissions: (PermissionStatus) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = SaveToMyWorkoutsRoute.route.route
    ) {
        composable(
            route = SaveToMyWorkoutsRoute.route
        ) {
            // The exit event is wired to closeActivity rather than to a back-stack pop, because
            // this graph has no other destination to return to.
            SaveWorkoutScreen(
                saveToMyWorkoutsViewModel = saveToMyWorkoutsViewModel,
                onExitEvent = closeActivity,
                onClickSaved = onClickSaved,
                openRequestPermissions = openRequestPermissions,
                openLoadPhoto = openLoadPhoto
            )
        }
    }
}
