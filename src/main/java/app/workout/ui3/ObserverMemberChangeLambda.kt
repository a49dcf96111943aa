/*
 * Forwards each new observations text to the view model, launching the update in the view model's
 * own scope so the call returns at once.
 */
package app.workout.ui3

import androidx.lifecycle.viewModelScope
import workout.viewmodels.DetailExerciseEditableViewModel
import kotlinx.coroutines.launch

internal class ObserverMemberChangeLambda(private val viewModel: DetailExerciseEditableViewModel) : (String) -> Unit {
    override fun invoke(newObserMember: String) {
        viewModel.viewModelScope.launch {
            viewModel.updateObservations(newObserMember = newObserMember)
        }
    }
}
