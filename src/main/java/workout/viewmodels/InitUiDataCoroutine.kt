/*
 * Shows loading on the initial tab, then requests the self-assigned workouts within the given
 * scope.
 */
package workout.viewmodels

import kotlinx.coroutines.CoroutineScope

private suspend fun SelfAssignedWorkoutsViewModel.initUiData(scope: CoroutineScope) {
    uiState.value = SelfAssignedWorkoutsViewModel.UiState(
        loading = true,
        tabSelected = initialTab
    )
    requestSelfAssignedWorkouts(scope)
}
