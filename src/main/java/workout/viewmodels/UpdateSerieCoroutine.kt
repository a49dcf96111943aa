/*
 * Writes one edited serie back onto the view model's current exercise, matched by serie number. A
 * loading state shows while it runs, then the view model is asked to refresh.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.edit.BraroViaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSerieCoroutine(
    private val viewModel: DetailExerciseEditableViewModel,
    private val seriesData: BraroViaResult
) {
    suspend operator fun invoke() {
        // This replaces the whole UI state, so earlier content is cleared until refreshWorkoutData
        // runs.
        viewModel.exerciseUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(loading = true)
        viewModel.currentExercise = withContext(Dispatchers.IO) {
            val series = WorkoutSeries(
                seriesData.idWorkoutExercise,
                seriesData.numberOfSerie,
                seriesData.volumenValue,
                seriesData.volumenType,
                seriesData.intensityValue,
                seriesData.intensityType,
                seriesData.effortValue,
                seriesData.effortType,
            )
            val currentExercise = viewModel.currentExercise
            // first throws NoSuchElementException when no serie has this number. Only the first
            // match is changed, and only these six fields are written.
            currentExercise.series.first { it.numberSerie == series.numberSerie }.apply {
                volumenValue = series.volumenValue
                volumenType = series.volumenType
                intensityValue = series.intensityValue
                intensityType = series.intensityType
                effortValue = series.effortValue
                effortType = series.effortType
            }
            // The same object is edited in place and assigned back to currentExercise.
            currentExercise
        }
        viewModel.refreshWorkoutData()
    }
}
