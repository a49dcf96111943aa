/*
 * Marks the current program item as completed. It shows loading, builds a config holding the item
 * id and the COMPLETED state id, and passes it with the program id to setValidateEvent.
 */
package app.workout.detailevent

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import kotlinx.coroutines.launch

internal fun DetailEventViewModel.validateEventCoroutine() {
    uiEvent.value = DetailEventUiEvent(loading = true)
    val eventToValidate = EventValidateConfig(
        id = workoutItemInProgram.idProgramDetails,
        type = ProgramItemState.COMPLETED.id,
        null
    )
    viewModelScope.launch {
        setValidateEvent(idProgram, eventToValidate)
    }
}
