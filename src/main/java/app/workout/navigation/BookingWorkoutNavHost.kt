/*
 * Hosts the booking workout flow as a navigation graph with one destination. That destination
 * shows the shared workout screen in editable mode, with header actions on and session actions
 * off. Most callbacks the caller passes are forwarded unchanged, so the hosting activity decides
 * what adding, replacing, showing, reordering, cloning and QR reading do. Back from the screen
 * always ends in closing the activity, whatever result the screen reports.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.viewmodel.WorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.ui3.SeeWorkoutScreen
import navigation.route.composable

@Composable
fun BookingWorkoutScreen(
    bookingWorkoutViewModel: WorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickReadQR: () -> Unit,
    openAddOrReplaceExercise: (exerciseSelected: WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) {
    // The start destination is taken from the same route object that registers the destination
    // below, so the graph opens on that screen.
    NavHost(
        navController = navController,
        startDestination = BookingRoutes.bookingWorkoutRoute.pattern
    ) {
        // This is the only route registered in this graph.
        composable(route = BookingRoutes.bookingWorkoutRoute) {
            SeeWorkoutScreen(
                seeWorkoutViewModel = bookingWorkoutViewModel,
                onBackPressed = { result ->
                    // Both outcomes close the activity
                    if (!result) {
                        closeActivity()
                    } else {
                        closeActivity()
                    }
                },
                showHeaderActions = true,
                isEditable = true,
                showSessionActions = false,
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                // The class's workout is kept with the booking: it has no saving to my workouts
                // nor reassigning of its own
                openSaveToMyWorkouts = {},
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR,
                onClickNavToWorkoutAssigned = {}
            )
        }
    }
}
