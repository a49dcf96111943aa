/*
 * Stores the chosen serie as pendingSeries and publishes a fresh state holding only it.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

fun CloneSerieViewModel.setSelectedSerieCoroutine(selectedSerie: WorkoutSeries) {
    pendingSeries = selectedSerie
    this._uiState.value = CloneSerieViewModel.CloneSerieUiState(selectedSerie = pendingSeries)
}
