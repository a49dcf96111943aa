/*
 * Hosts a one-destination navigation graph for picking an exercise to clone. The graph starts and
 * ends at the clone-load route, where ExerciseSelectionScreen receives the caller's selected
 * exercise, the candidate list and both callbacks unchanged.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import app.workout.ui3.ExerciseSelectionScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun showCloneExerciseNavGraph(
    navController: NavHostController,
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onResultCloneLoad: (WorkoutExerciseItem) -> Unit,
    onBackPressed: () -> Unit
) {
    // startDestination takes the route's string form, so it must match the pattern registered by
    // the composable below.
    NavHost(
        navController = navController,
        startDestination = CloneLoadExerciseRoute.route.route
    ) {
        composable(
            route = CloneLoadExerciseRoute.route
        ) {
            ExerciseSelectionScreen(
                onBackClick = onBackPressed,
                onResultCloneLoad = onResultCloneLoad,
                exerciseSelected = exerciseSelected,
                listExercises = exerciseList
            )
        }
    }


}
