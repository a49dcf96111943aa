package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui3.PreviewSelfAssignedWorkoutData
import app.workout.ui3.SeeWorkoutScreen
import app.config.IntentExtras

object WorkoutTemplateScreen {

    @Composable
    fun WorkoutTemplateScreen(
        backStackEntry: NavBackStackEntry,
        navController: NavHostController,
        onTemplateSelected: (String) -> Unit,
        onClose: () -> Unit,
    ) {
        // A missing bundle or extra falls back to an empty workout id and false flags instead of
        // failing.
        val arguments = backStackEntry.arguments
        val workoutTemplateData = arguments?.let {
            IntentExtras.get(it, "workoutTemplateData", PreviewSelfAssignedWorkoutData::class.java)
        }
        val idWorkout = workoutTemplateData?.workoutTemplateId ?: ""
        val programTemplateId = workoutTemplateData?.programTemplateId
        val workoutIsFavorite = workoutTemplateData?.workoutIsFavorite ?: false
        val isMyWorkout = workoutTemplateData?.isMyWorkout ?: false
        SeeWorkoutScreen(
            idWorkout = idWorkout,
            programTemplateId = programTemplateId,
            workoutIsFavorite = workoutIsFavorite,
            isMyWorkout = isMyWorkout,
            onTemplateSelected = onTemplateSelected,
            goToShowExercise = { exercise, workoutId ->
                navController.navigate(
                    SelfAssignedRoutes.showDetailExerciseRoute.buildRoute(
                        exercise.toWorkoutExerciseItem(),
                        workoutId,
                    )
                )
            },
            onClose = WorkoutTemplateBackHandler(navController, onClose)
        )
    }
}
