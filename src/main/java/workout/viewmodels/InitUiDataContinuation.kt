/*
 * Shows loading for PreviewSelfAssignedWorkoutViewModel, waits 300 ms, then loads its workout
 * data.
 */
package workout.viewmodels

import kotlinx.coroutines.delay

//region PRIVATE FUNCTIONS
private suspend fun PreviewSelfAssignedWorkoutViewModel.initUiData() {
    updateUiState(isLoading = true)
    delay(300)
    loadWorkoutData()
}
