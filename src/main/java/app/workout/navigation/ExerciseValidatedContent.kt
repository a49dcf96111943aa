/*
 * Renders the exercise detail screen for a destination whose arguments carry the exercise under
 * the key exerciseValidated. Its back action and its history action both go through the navigation
 * controller.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.workout.ui.ExerciseDetailScreen
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import utils.getParcelableCompat

class ExerciseValidatedContent(
    private val navController: NavController,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // When the entry has no argument bundle, the exercise is null and the screen gets a
        // default-built detail object.
        val exercise: WorkoutExerciseItem? =
            it.arguments?.getParcelableCompat("exerciseValidated", WorkoutExerciseItem::class.java)
        ExerciseDetailScreen(
            onBack = {
                if (!navController.popBackStack()) {
                    onBack()
                }
            },
            exercise = exercise?.toExerciseForDetail() ?: ExerciseForDetailExerciseScreen(),
            showHistory = { idExercise: String, name: String ->
                val route = CalendarRoutes.historicalExerciseRoute
                    .buildRoute(BasicValue(idExercise), BasicValue(name))
                navController.navigate(route)
            }
        )
    }
}
