/*
 * Shows a workout template for the self-assigned template route. It reads the
 * PreviewSelfAssignedWorkoutData argument from the back-stack entry and falls back to defaults for
 * any missing part. It then hands the result to mainSeeWorkoutScreen. Opening an exercise's
 * details navigates on to the detail exercise route.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui3.PreviewSelfAssignedWorkoutData
import app.workout.ui3.mainSeeWorkoutScreen
import app.config.IntentExtras

object WorkoutTemplateScreen {

    @Composable
    fun WorkoutTemplateScreen(
        backStackEntry: NavBackStackEntry,
        navController: NavHostController,
        onTemplateSelected: (String) -> Unit,
        onClose: () -> Unit,
    ) {
        val arguments = backStackEntry.arguments
        val workoutTemplateData = arguments?.let {
            IntentExtras.getParcelable(it, "workoutTemplateData", PreviewSelfAssignedWorkoutData::class.java)
        }
        // A missing argument leaves an empty id, so the screen is still composed rather than
        // popped.
        val idWorkout = workoutTemplateData?.workoutTemplateId ?: ""
        val programTemplateId = workoutTemplateData?.programTemplateId
        val workoutIsFavorite = workoutTemplateData?.workoutIsFavorite ?: false
        // When true, this turns on preview mode below; WorkoutSelectedHandler sets it to false.
        val isMyWorkout = workoutTemplateData?.isMyWorkout ?: false
        mainSeeWorkoutScreen(
            onBackClick = onClose,
            workoutTemplateId = idWorkout,
            isEditable = false,
            isPreview = isMyWorkout,
            onActionAssinedWorkoutSuccess = onTemplateSelected,
            onShowDetailExercise = { exercise: ExerciseForDetailExerciseScreen, workoutId: String ->
                navController.navigate(
                    SelfAssignedRoutes.showDetailExerciseRoute.buildRoute(
                        exercise.toWorkoutExerciseItem(),
                        workoutId,
                    )
                )
            }
        )
    }
}
