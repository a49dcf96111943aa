/*
 * Removes a serie from a copy of the current exercise, renumbers the remaining series so they stay
 * consecutive from 1, and publishes the copy as the new UI state.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailExerciseEditableViewModel.deleteSerie(seriesNumber: Int) {
    currentExercise = withContext(Dispatchers.IO) {
        currentExercise.copy().apply {
            series = ArrayList(series.filter { it.numberSerie != seriesNumber })
            // renumber the series that followed the removed one
            for (i in seriesNumber-1 until series.size) {
                // With series 1 to 4 and seriesNumber 2, the list holds old 1, 3 and 4, and
                // indices 1 and 2 get numbers 2 and 3.
                series[i].numberSerie = i + 1
            }
        }
    }
    exerciseUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = currentExercise)
}
