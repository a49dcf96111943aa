/*
 * Appends one series to the exercise being edited and then publishes the updated exercise as the
 * new UI state. The copy and the new list are built on Dispatchers.IO, while the currentExercise
 * and exerciseUiState updates run after withContext returns, back in the caller's context. An
 * empty exercise gets series number 1 with null volume, intensity and effort. Otherwise the new
 * series is numbered one past the last, so a last series of 3 yields 4, and it repeats the last
 * series' values.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailExerciseEditableViewModel.addSerie() {
    withContext(Dispatchers.IO) {
        val newNumberExercise = currentExercise.copy()
        if (newNumberExercise.series.isEmpty()) {
            // The list is replaced rather than added to in place, so the copied exercise gets its
            // own list.
            newNumberExercise.series = arrayListOf(
                WorkoutSeries.Builder()
                    .idWorkoutExercise(currentExercise.id)
                    .numberSerie(1)
                    .volumen(null, null)
                    .intensity(null, null)
                    .effort(null, null)
                    .build()
            )
        } else {
            // The new serie continues the numbering and copies the values of the last one
            val seriesList = ArrayList(newNumberExercise.series)
            seriesList.add(
                WorkoutSeries.Builder()
                    .idWorkoutExercise(currentExercise.id)
                    .numberSerie(newNumberExercise.series.last().numberSerie + 1)
                    .volumen(seriesList.last().volumenValue, seriesList.last().volumenType)
                    .intensity(seriesList.last().intensityValue, seriesList.last().intensityType)
                    .effort(seriesList.last().effortValue, seriesList.last().effortType)
                    .build()
            )
            newNumberExercise.series = seriesList
        }
        newNumberExercise
    }.let {
        currentExercise = it
        exerciseUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(
            exercise = currentExercise
        )
    }
}
