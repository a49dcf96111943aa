/*
 * Wraps ExerciseDetail as a navigation destination. Exercise and series selection go straight to
 * the caller, while the history and rest-time actions navigate to routes from ExerciseEventTypes.
 * Only those two actions use navController; the view model and flags are handed through unchanged.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.ui3.ExerciseDetail
import workout.viewmodels.DetailExerciseEditableViewModel

object WorkoutSeriesScreen {

    @Composable
    fun WorkoutSeriesScreen(
        onExerciseSelected: (WorkoutExerciseItem) -> Unit,
        exerciseState: DetailExerciseEditableViewModel,
        isReadOnly: Boolean,
        showHeader: Boolean,
        onSeriesSelected: (WorkoutSeries) -> Unit,
        navController: NavHostController,
    ) {
        ExerciseDetail(
            onExerciseSelected = onExerciseSelected,
            exerciseState = exerciseState,
            isReadOnly = isReadOnly,
            showHeader = showHeader,
            onSeriesSelected = onSeriesSelected,
            onHistoricalClicked = { idExercise, titleExercise ->
                navController.navigate(
                    ExerciseEventTypes.historicalExerciseEvent.buildRoute(
                        BasicValue(idExercise),
                        BasicValue(titleExercise)
                    )
                )
            },
            onTimeSelector = { restTime ->
                navController.navigate(
                    ExerciseEventTypes.timeControlEvent.buildRoute(restTime)
                )
            },
        )
    }
}
