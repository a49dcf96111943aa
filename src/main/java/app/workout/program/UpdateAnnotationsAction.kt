/*
 * Adapts annotation edits into a String callback that forwards each value to the view model.
 */
package app.workout.program

import androidx.lifecycle.viewModelScope
import app.workout.detailevent.DetailEventViewModel
import app.workout.detailevent.updateAnnotationsCoroutine
import kotlinx.coroutines.launch

/**
 * Sends the given annotation text to the view model; each call starts a separate coroutine, so
 * rapid edits may run concurrently.
 */
class UpdateAnnotationsAction(private val viewModel: DetailEventViewModel) : (String) -> Unit {
    override fun invoke(annotations: String) {
        // The text is captured per call, so each coroutine sends exactly the value it was given.
        viewModel.viewModelScope.launch { viewModel.updateAnnotationsCoroutine(annotations) }
    }
}
