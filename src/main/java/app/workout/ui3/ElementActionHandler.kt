/*
 * Builds a handler that launches exerciseRestCoroutine on the given scope for each WorkoutAction
 * it receives. The snackbar state, loading flag, view model and both callbacks go to that
 * coroutine. The handler returns without waiting for the coroutine to finish.
 */
package app.workout.ui3

import app.picker.TimeValue
import app.workout2.WorkoutAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.DetailExerciseEditableViewModel

private fun ElementActionHandler(
    scope: CoroutineScope,
    snackbarState: f0.p3_2,
    onMessage: (TimeValue) -> Unit,
    sheetViewModel: DetailExerciseEditableViewModel,
    onNameChange: (String, String) -> Unit,
    loadingState: androidx.compose.runtime.MutableState<Boolean>
): (WorkoutAction) -> Unit = { event ->
    scope.launch(
        block = exerciseRestCoroutine(snackbarState, loadingState, event, sheetViewModel, onMessage, onNameChange)
    )
}
