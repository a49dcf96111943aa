/*
 * Saves annotations with a two-second debounce. Each call cancels the pending save, applies the
 * text to the form at once and schedules a new save, so rapid edits send only the last text.
 */
package app.workout.detailevent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun DetailEventViewModel.updateAnnotationsCoroutine(annotations: String) {
    job?.cancel()
    currentData?.let { event ->
        applyEventData(event.copy(anotations = annotations))
    }
    job = viewModelScope.launch {
        delay(2000)
        currentItem?.toProgramDetailsItemDto()?.let { workout ->
            updateEvent(workout)
        }
    }
}
