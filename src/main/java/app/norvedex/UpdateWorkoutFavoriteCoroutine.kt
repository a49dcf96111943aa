/*
 * Sets the draft's favorite flag on the view model scope, then republishes the whole screen state.
 */
package app.norvedex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SaveToMyWorkoutsViewModel.updateWorkoutFavorite(favorite: Boolean) {
    viewModelScope.launch {
        template.isFavorite = favorite
        publishState()
    }
}
