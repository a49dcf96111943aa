/*
 * Sets the draft's name on the view model scope, then republishes the whole screen state.
 */
package app.norvedex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SaveToMyWorkoutsViewModel.updateWorkoutName(name: String) {
    viewModelScope.launch {
        template.name = name
        publishState()
    }
}
