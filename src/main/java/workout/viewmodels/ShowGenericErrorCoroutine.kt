/*
 * Publishes a fresh UI state with only showError set, all other fields defaulted.
 */
package workout.viewmodels

class ShowGenericErrorCoroutine(
    private val viewModel: CreateNewWorkoutViewModel
) {
    operator fun invoke() {
        viewModel.sendEventState.value = CreateWorkoutUiState(
            showError = true
        )
    }
}
