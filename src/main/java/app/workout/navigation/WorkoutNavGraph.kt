/*
 * Builds a navigation host whose start and only destination shows a workout. The view model, the
 * display flags and the action callbacks are handed straight through to SeeWorkoutScreen. The back
 * action is the only one handled here: it either saves the workout and then closes, or closes at
 * once, depending on whether the state has already closed the screen. All other navigation is left
 * to the caller, because each open callback is simply passed on.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.ui3.SeeWorkoutScreen
import app.workout.viewmodel.updateWorkoutOnBackPressed
import app.workout.viewmodel.WorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.launch
import navigation.route.composable

@Composable
fun showWorkoutNav(
    seeWorkoutViewModel: WorkoutViewModel,
    navController: NavHostController,
    allowEditing: Boolean = true,
    allowSuperSets: Boolean = true,
    showQr: Boolean = false,
    closeActivity: () -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit,
    onClickNavToWorkoutAssigned: (String) -> Unit,
) {

    // The start destination uses the same pattern as the single composable below, so the graph
    // opens directly on that screen.
    NavHost(
        navController = navController,
        startDestination = SeeWorkoutRoute.route.pattern,
    ) {

        composable(route = SeeWorkoutRoute.route) {
            // The flags are renamed on the way through: allowEditing becomes isEditable,
            // allowSuperSets becomes showHeaderActions, and showQr becomes showSessionActions.
            SeeWorkoutScreen(
                seeWorkoutViewModel = seeWorkoutViewModel,
                onBackPressed = { isClosedByState ->
                    if (!isClosedByState) {
                        // Persist the workout first, then close once it has been saved
                        seeWorkoutViewModel.viewModelScope.launch {
                            // The launch runs in the view model's scope, so the save is not tied
                            // to this composition. closeActivity is passed as the callback, so it
                            // runs only if updateWorkoutOnBackPressed invokes it.
                            updateWorkoutOnBackPressed(seeWorkoutViewModel) { closeActivity() }
                        }
                    } else {
                        // When the state closed the screen, it closes at once without this save
                        // step.
                        closeActivity()
                    }
                },
                isEditable = allowEditing,
                showHeaderActions = allowSuperSets,
                showSessionActions = showQr,
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                openSaveToMyWorkouts = openSaveToMyWorkouts,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR,
                onClickNavToWorkoutAssigned = onClickNavToWorkoutAssigned,
            )
        }


    }

}
