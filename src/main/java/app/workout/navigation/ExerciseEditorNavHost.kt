/*
 * Hosts exercise editing as a graph of three destinations: the series editor that opens first, an
 * exercise history page and a rest timer. The editor works on the caller's view model and returns
 * the finished exercise through closeActivity. The other two pages read their inputs from route
 * arguments and go back by popping, closing with null only when nothing is left to pop.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.config.IntentExtras
import navigation.route.composable
import app.picker.Time
import workout.viewmodels.DetailExerciseEditableViewModel
import app.workout.ui3.TimerScreen
import app.workout.ui3.exerciseHistoryScreen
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
        startDestination = ExerciseEventTypes.exerciseEditEvent.pattern
    ) {


        composable(ExerciseEventTypes.exerciseEditEvent) {
            // Picking an exercise closes the activity with that exercise, while picking a series
            // goes on to cloning it.
            WorkoutSeriesScreen.WorkoutSeriesScreen(
                onExerciseSelected = closeActivity,
                exerciseState = detailExerciseEditableViewModel,
                isReadOnly = isReadOnly,
                showHeader = showHeader,
                onSeriesSelected = onClickNavToCloneSerie,
                navController = navController,
            )
        }

        composable(ExerciseEventTypes.historicalExerciseEvent) {
            val args = it.arguments
            // A missing bundle or a missing value falls back to an empty string, so the history
            // page still opens, with an empty id and title.
            val idExercise = args?.let { a -> IntentExtras.getParcelable(a, "idExercise", BasicValue::class.java) }?.value ?: ""
            val titleExercise = args?.let { a -> IntentExtras.getParcelable(a, "titleExercise", BasicValue::class.java) }?.value ?: ""
            exerciseHistoryScreen(
                idExercise = idExercise, titleExercise = titleExercise,
                onBackClick = { if (!navController.popBackStack()) closeActivity(null) },
            )
        }


        composable(ExerciseEventTypes.timeControlEvent) {
            // Without a restTime argument, the timer starts from a default Time().
            val restTime = it.arguments?.let { a -> IntentExtras.getParcelable(a, "restTime", Time::class.java) } ?: Time()

            TimerScreen(
                restTime = restTime,
                onClickBack = { if (!navController.popBackStack()) closeActivity(null) }
            )
        }
    }
}
