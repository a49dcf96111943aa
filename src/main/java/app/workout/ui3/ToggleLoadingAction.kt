/*
 * A (Boolean) -> Unit callback that sets the workout's favorite flag to the given value through a
 * suspend call in the view model's scope.
 */
package app.workout.ui3

import androidx.lifecycle.viewModelScope
import app.workout.viewmodel.WorkoutViewModel
import kotlinx.coroutines.launch

private class ToggleLoadingAction(
    private val viewModel: WorkoutViewModel,
) : (Boolean) -> Unit {

    override fun invoke(favorite: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.setFavoriteWorkoutCoroutine(favorite)
        }
    }

}
