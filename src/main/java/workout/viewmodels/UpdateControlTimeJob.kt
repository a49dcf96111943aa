package workout.viewmodels

import app.picker.TimeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateControlTimeJob(private val viewModel: DetailExerciseEditableViewModel, private val timeAmount: TimeValue) {
    suspend operator fun invoke() {
        // A changed copy, so the new UI state differs from the last one and observers are notified.
        viewModel.currentExercise = withContext(Dispatchers.IO) {
            viewModel.currentExercise.copy().apply {
                // Converts to total seconds, e.g. 1h 2m 5s becomes 3600 + 120 + 5 = 3725.
                restTime = timeAmount.hours * 60 * 60 + timeAmount.minutes * 60 + timeAmount.seconds
            }
        }
        // A new UI state wrapper is emitted so observers are notified of the change.
        viewModel.exerciseUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = viewModel.currentExercise)
    }
}
