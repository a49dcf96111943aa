/*
 * Starts UpdateControlTimeJob for each picked rest time on the view model's coroutine scope.
 */
package app.workout.ui3

import androidx.lifecycle.viewModelScope
import app.picker.TimeValue
import kotlinx.coroutines.launch
import workout.viewmodels.DetailExerciseEditableViewModel

/**
 * Handles rest time changes by launching an UpdateControlTimeJob coroutine.
 */
private class RestTimeChangeAction(
    private val viewModel: DetailExerciseEditableViewModel,
) : (TimeValue) -> Unit {
    override fun invoke(newRestTime: TimeValue) {
        // launch returns at once; the job is cancelled if the view model is cleared before it
        // finishes.
        viewModel.viewModelScope.launch {
            UpdateControlTimeJob(viewModel = viewModel, newRestTime = newRestTime)
        }
    }
}
