/*
 * Writes an observation onto the view model's current exercise on the IO dispatcher, then
 * publishes a new UI state wrapping that exercise.
 */
package workout.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateObservationsJob(private val viewModel: DetailExerciseEditableViewModel, private val observation: String) {
    suspend operator fun invoke() {
        viewModel.currentExercise = withContext(Dispatchers.IO) {
            // apply returns the same object, not a copy, so earlier states holding it also see the
            // change.
            viewModel.currentExercise.apply {
                observationMember = observation
            }
        }
        viewModel.exerciseUiState.value = DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState(exercise = viewModel.currentExercise)
    }
}
