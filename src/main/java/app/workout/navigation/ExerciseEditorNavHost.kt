package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.x2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import common.readArgument
import workout.viewmodels.DetailExerciseEditableViewModel
import app.workout.ui3.TimerScreen
import screens.exerciseHistoryScreen
import app.picker.TimeValue

@Composable
fun EditExerciseScreen(
    navController: NavHostController,
    isReadOnly: Boolean = false,
    showHeader: Boolean = true,
    detailExerciseEditableViewModel: DetailExerciseEditableViewModel,
    onClickNavToCloneSerie: (WorkoutSeries) -> Unit,
    closeActivity: (WorkoutExerciseItem?) -> Unit
) {

    NavHost(
        navController = navController,
        startDestination = ExerciseEventTypes.exerciseEditEvent.route
    ) {


        // Exercise edit is the start destination; choosing an exercise there hands it back through
        // closeActivity.
        x2.t(this, ExerciseEventTypes.exerciseEditEvent) {
            WorkoutSeriesScreen(
                onExerciseSelected = closeActivity,
                exerciseState = detailExerciseEditableViewModel,
                isReadOnly = isReadOnly,
                showHeader = showHeader,
                onSeriesSelected = onClickNavToCloneSerie,
                navController = navController,
            )
        }

        x2.t(this, ExerciseEventTypes.historicalExerciseEvent) {
            // Id and title arrive wrapped in BasicValue; a missing argument or value becomes an
            // empty string, never null.
            val args = it.arguments
            val idExercise = args?.readArgument("idExercise", BasicValue::class.java)?.value ?: ""
            val titleExercise = args?.readArgument("titleExercise", BasicValue::class.java)?.value ?: ""
            exerciseHistoryScreen(
                exerciseId = idExercise, exerciseTitle = titleExercise,
                onClickBack = { if (!navController.n()) closeActivity(null) },
            )
        }


        x2.t(this, ExerciseEventTypes.timeControlEvent) {
            // Without a restTime argument the timer starts from a default TimeValue instead of
            // failing.
            val restTime = it.arguments?.readArgument("restTime", TimeValue::class.java) ?: TimeValue()

            TimerScreen(
                restTime = restTime,
                onDismiss = { if (!navController.n()) closeActivity(null) }
            )
        }
    }
}
