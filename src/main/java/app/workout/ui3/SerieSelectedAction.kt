/*
 * Handles choosing a workout series. It stores a selection event in shared state and then expands
 * the detail sheet.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SerieSelectedAction(
    private val workoutViewModel: DetailExerciseEditableViewModel,
    private val scope: CoroutineScope,
    private val selectedState: MutableState<WorkoutEvent?>,
    private val pagerState: ScreenScaffoldState
): Function1<WorkoutSeries, Unit> {
    override operator fun invoke(series: WorkoutSeries) {
        val serie = series
        // When the current exercise is of type EXERCISE_IN_SUPERSERIE, the series is wrapped as
        // SuperSerieSeriesEvent; every other type gets SeriesEvent.
        selectedState.value = if (workoutViewModel.currentExercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE) {
            WorkoutEvent.SuperSerieSeriesEvent(serie)
        } else {
            WorkoutEvent.SeriesEvent(serie)
        }

        // The state is set before the animation starts; the animation suspends, so it runs in a
        // launched coroutine and this call returns at once.
        scope.launch {
            DetailExerciseExpandEffect(pagerState).invoke()
        }
    }
}
