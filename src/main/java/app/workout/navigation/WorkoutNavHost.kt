package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.ui3.WorkoutEditorScreen
import app.workout.ui3.WorkoutTypeContent
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import navigation.route.composable
import workout.viewmodels.CreateNewWorkoutViewModel

/**
 * Hosts the two screens of workout creation; every callback is passed through unchanged so the
 * hosting activity owns all actions, while both screens share the one CreateNewWorkoutViewModel.
 */
@Composable
fun WorkoutNavHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    createNewWorkoutViewModel: CreateNewWorkoutViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    openShowExercise: (
        WorkoutExerciseItem,
        WorkoutSuperSerieItem?
    ) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem?) -> Unit,
    onCloneLoad: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>,
        WorkoutSuperSerieItem,
    ) -> Unit,
    onClickReadQR: () -> Unit
) {
    val context = LocalContext.current

    // The type picker is the first screen, so backing out of the editor returns to it rather than
    // closing the activity.
    NavHost(navController, startDestination = selectPreferNewTrainingRoute.pattern) {

        composable(selectPreferNewTrainingRoute) {
            // Colours are read from the view model's app style on each composition of this
            // destination.
            WorkoutTypeContent(
                closeActivity = closeActivity,
                primaryColor = createNewWorkoutViewModel.appStyle.colors.primary(),
                secondaryColor = createNewWorkoutViewModel.appStyle.colors.secondary(),
                onGoToEditor = {
                    navController.navigate(newWorkoutRoute.pattern)
                },
                onGoToWorkoutTemplate = StartSelfAssignedListActivity(
                    context,
                    closeActivity
                )
            )
        }
        // The editor gets its own back stack entry, navigated to from the type picker.
        composable(newWorkoutRoute) {
            WorkoutEditorScreen(
                closeActivity = closeActivity,
                createNewWorkoutViewModel = createNewWorkoutViewModel,
                addExercise = openAddOrReplaceExercise,
                replaceExercise = openAddOrReplaceExerciseInSuperSet,
                showExercise = openShowExercise,
                saveWorkout = saveWorkout,
                reorderWorkout = openReorderWorkout,
                reorderSuperSet = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR,
            )
        }
    }
}
