/*
 * Publishes a loading state and looks up on the IO dispatcher whether integration is enabled for
 * the current exercise. It then publishes the exercise with that sync flag.
 */
package workout.viewmodels

import apiresult.Result
import workout.viewmodels.DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailExerciseEditableViewModel.updateUI() {
    exerciseUiState.value = DetailExercisedWorkoutTemplateUiState(
        loading = true
    )
    val resultMachine = withContext(Dispatchers.IO) {
        updateUiResultMachine()
    }
    // A failed lookup yields isSyncEnabled false rather than an error state.
    exerciseUiState.value =
        DetailExercisedWorkoutTemplateUiState(exercise = currentExercise, isSyncEnabled = if (resultMachine is Result.Success) resultMachine.data.value else false)
}
