/*
 * Builds the navigation graph for creating a workout. It starts on the workout-type choice screen,
 * where choosing to record a training navigates to the editor route. Choosing to search hands
 * control to StartSelfAssignedListActivity, built with the context and the close callback. The
 * editor receives the shared view model and the caller's exercise, reorder, clone, save and QR
 * callbacks unchanged. Apart from the controller it is given, this host keeps no state of its own.
 */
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
import app.workout.navigation.WorkoutRoutes.newWorkoutRoute
import app.workout.navigation.WorkoutRoutes.selectPreferNewTrainingRoute
import workout.viewmodels.CreateNewWorkoutViewModel

@Composable
fun WorkoutNavHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    createNewWorkoutViewModel: CreateNewWorkoutViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (
        WorkoutExerciseItem,
        WorkoutSuperSerieItem?
    ) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>,
        WorkoutSuperSerieItem?,
    ) -> Unit,
    onClickReadQR: () -> Unit
) {
    // Read during composition so the search action can be built with a Context, since LocalContext
    // can only be read inside a composable.
    val context = LocalContext.current

    NavHost(navController, startDestination = selectPreferNewTrainingRoute.pattern) {

        composable(selectPreferNewTrainingRoute) {
            // Both colours are read as Int values from the custom app repository each time this
            // destination composes, and are passed on as Long.
            WorkoutTypeContent(
                onBackPressed = closeActivity,
                containerColor = createNewWorkoutViewModel.settingsRepository.customAppRepository.getPrimaryColorInt().toLong(),
                contentColor = createNewWorkoutViewModel.settingsRepository.customAppRepository.getButtonTextColorInt().toLong(),
                onClickRecordTraining = {
                    navController.navigate(newWorkoutRoute.pattern)
                },
                onClickSeachTraining = StartSelfAssignedListActivity(
                    context,
                    closeActivity
                )
            )
        }
        // This destination is reached from the record action above. Here onBackPressed closes the
        // whole activity instead of popping back to the type choice.
        composable(newWorkoutRoute) {
            WorkoutEditorScreen(
                onBackPressed = closeActivity,
                createNewWorkoutViewModel = createNewWorkoutViewModel,
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                saveWorkout = saveWorkout,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR,
            )
        }
    }
}
