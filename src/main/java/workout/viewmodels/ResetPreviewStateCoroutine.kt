/*
 * Republishes the preview UI state using updateUiState's default arguments.
 */
package workout.viewmodels

class ResetPreviewStateCoroutine(private val viewModel: PreviewSelfAssignedWorkoutViewModel) {
	fun run() {
		viewModel.updateUiState()
	}
}
