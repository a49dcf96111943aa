package workout.viewmodels

import app.picker.TimeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateControlTimeJob(private val viewModel: DetailExerciseEditableViewModel, private val timeAmount: TimeValue) {
    suspend operator fun invoke() {
        // apply mutates the existing exercise object in place, then reassigns the same reference.
        viewModel.currentExercise = withContext(Dispatchers.IO) {
            viewModel.currentExercise.apply {
                // Converts to total seconds, e.g. 1h 2m 5s becomes 3600 + 120 + 5 = 3725.
                restTime = timeAmount.hours * 60 * 60 + timeAmount.minutes * 60 + timeAmount.seconds
            }
        }
        // A new UI state wrapper is emitted so observers are notified of the change.
        val value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = viewModel.currentExercise)
        viewModel.exerciseUiState.value = value
    }
}
