/*
 * Renders the workout detail screen as a navigation destination. It passes the title and click
 * handler straight through and sends exercise taps to the exercise details destination.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.workout.ui.WorkoutDetailScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseSearchContent(
    private val stateFlags: Int,
    private val navController: NavController,
    private val title: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        WorkoutDetailScreen(
            title = title,
            onClick = onClick,
            onExerciseClick = { exercise ->
                val workoutExerciseItem: WorkoutExerciseItem = exercise.toWorkoutExerciseItem()
                val route = CalendarRoutes.workoutExerciseDetailsRoute
                    .buildRoute(workoutExerciseItem)
                navController.navigate(route)
            },
        )
    }
}
