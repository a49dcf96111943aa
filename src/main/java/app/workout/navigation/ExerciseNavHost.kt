/*
 * Builds the navigation graph for exercise screens. It starts at the workout-details route and
 * adds the validated-exercise and exercise-history destinations. Each destination is rendered from
 * its back-stack entry, and each receives the controller and the close-activity callback.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.ui3.exerciseHistoryScreen
import com.zalnerix.common.entities.api.BasicValue
import navigation.route.composable

@Composable
fun ExerciseNavHost(navController: NavHostController, workoutId: String, closeActivity: () -> Unit) {
    NavHost(navController = navController, startDestination = workoutDetailsRoute.pattern) {
        composable(workoutDetailsRoute) {
            // The content object is built first and then invoked with the back-stack entry.
            ExerciseSearchContent(
                0,
                navController,
                workoutId,
                closeActivity
            )(it)
        }
        composable(workoutExerciseDetailsRoute) {
            ExerciseValidatedContent(navController, closeActivity)(it)
        }
        // If "idExercise" or "titleExercise" is missing, an empty string is used instead. The back
        // action is built from the controller and closeActivity.
        composable(historicalExerciseRoute) { args ->
            var idExercise = args.arguments?.getExtra<BasicValue>("idExercise")?.value ?: ""
            exerciseHistoryScreen(
                idExercise = idExercise,
                titleExercise = args.arguments?.getExtra<BasicValue>("titleExercise")?.value ?: "",
                onBackClick = PopBackIfNotAllowedAction(navController, closeActivity)
            )
        }
    }
}
