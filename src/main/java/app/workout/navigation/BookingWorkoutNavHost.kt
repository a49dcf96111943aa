package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.x2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import booking.WorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.ui3.WorkoutScreen

@Composable
fun BookingWorkoutScreen(
    bookingWorkoutViewModel: WorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickReadQR: () -> Unit,
    openAddOrReplaceExercise: (exerciseSelected: WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem?, WorkoutExerciseItem) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail?, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = BookingRoutes.bookingWorkoutRoute.route
    ) {
        // The workout screen is the only destination here; every other action leaves through the
        // callbacks passed in.
        x2.t(this, BookingRoutes.bookingWorkoutRoute) {
            WorkoutScreen(
                workoutVM = bookingWorkoutViewModel,
                onDismiss = { result ->
                    // Both outcomes close the activity
                    if (!result) {
                        closeActivity()
                    } else {
                        closeActivity()
                    }
                },
                onClickReddAddExercise = openAddOrReplaceExercise,
                onClickAddOrReplaceInSuperSet = openAddOrReplaceExerciseInSuperSet,
                onClickExerciseItem = openShowExercise,
                onReorderWorkout = openReorderWorkout,
                onReorderSuperSerie = openReorderSuperSerie,
                onClickLoadWorkout = onCloneLoad,
                onClickReadQR = onClickReadQR
            )
        }
    }
}
