/*
 * Maps one program item's details to an EventItemControlUi and exposes it through a state flow. At
 * construction, a coroutine converts the DTO to a program item. It maps activities, sports and
 * virtual events using the unit and time-zone settings, stores the result in detailEvent and then
 * publishes it. Until that coroutine runs, both detailEvent and the published data are null.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.workout.detailevent.EventItemControlUi
import app.workout.detailevent.toEventItemControlUi
import com.zalnerix.common.entities.api.workout.programs.toWorkoutItemInProgram
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewDetailEventViewModel(
    private val data: ProgramItemDetailsDto,
    val settings: SettingsRepository
) : ViewModel() {

    /**
     * The init coroutine assigns this before calling updateUI, which reads it when publishing.
     */
    var detailEvent: EventItemControlUi? = null

    private val uiState = MutableStateFlow(DetailEventUiState())

    val state = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val workoutItemInProgram = data.toWorkoutItemInProgram()
            // Each branch calls the mapper on a smart-cast subtype, so the three calls cannot be
            // merged. Each passes the same unit and time-zone settings.
            val eventItem = when (workoutItemInProgram) {
                is WorkoutItemInProgram.ActivityInProgram -> {
                    workoutItemInProgram.toEventItemControlUi(
                        isImperial = isImperialUnits(),
                        timeZone = settings.getTimeZoneData().timeZoneByIana
                    )
                }

                is WorkoutItemInProgram.SportInProgram -> {
                    workoutItemInProgram.toEventItemControlUi(
                        isImperial = isImperialUnits(),
                        timeZone = settings.getTimeZoneData().timeZoneByIana
                    )
                }

                is WorkoutItemInProgram.VirtualEventInProgram -> {
                    workoutItemInProgram.toEventItemControlUi(
                        isImperial = isImperialUnits(),
                        timeZone = settings.getTimeZoneData().timeZoneByIana
                    )
                }
                // A workout of the program has its own preview, not this form.
                else -> null
            }
            detailEvent = eventItem
            updateUI()
        }
    }

    // Shows the loading state, then publishes the current detail event.
    private fun updateUI() {
        // Both assignments run in one coroutine without suspending between them. Because a
        // StateFlow keeps only its latest value, collectors may never observe the loading state.
        viewModelScope.launch {
            uiState.value = DetailEventUiState(loading = true)
            uiState.value = DetailEventUiState(data = detailEvent)
        }
    }

    // Anything other than centimetres counts as imperial units.
    private fun isImperialUnits(): Boolean {
        // Only the exact text "cm" means metric. For example, "in" returns true.
        return when (settings.getRegionalConfiguration().centimetersText) {
            "cm" -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * updateUI never sets loading and data together, so a state has either loading true or the
     * data.
     */
    data class DetailEventUiState(
        val loading: Boolean = false,
        val data: EventItemControlUi? = null
    )
}
