/*
 * Base view model for editing or cancelling one program item. It keeps the item and its editable
 * control data, publishes them through two state flows and saves or cancels through the programs
 * repository. On creation it shows loading, stores the item, asks the subclass to map it to
 * control data and applies that data. uiState carries the form, while uiEvent carries one-shot
 * signals that the UI resets with closeDialog. Repository calls run on the IO dispatcher, and
 * their results post success or error events back in viewModelScope.
 */
package app.workout.detailevent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutProgramsRepository

abstract class DetailEventViewModel(
    val idProgram: String,
    internal val workoutItemInProgram: WorkoutItemInProgram,
    val settings: SettingsRepository,
    val workoutProgramsRepository: WorkoutProgramsRepository
) : ViewModel() {

    var job: Job? = null

    /**
     * This is set in init before the first applyEventData and is then replaced by each
     * buildCurrentItem; subclasses cast it to their own item type.
     */
    var currentItem: WorkoutItemInProgram? = null
        private set

    /**
     * This holds the last applied control data, which buildCurrentItem reads.
     */
    var currentData: EventItemControlUi? = null
        private set

    val uiState: MutableStateFlow<DetailEventUiState> = MutableStateFlow(
        DetailEventUiState()
    )
    /**
     * Each assignment replaces the whole event, so setting one flag clears any flag set before.
     */
    val uiEvent: MutableStateFlow<DetailEventUiEvent> = MutableStateFlow(
        DetailEventUiEvent()
    )

    init {
        viewModelScope.launch {
            uiState.value =
                DetailEventUiState(
                    loading = true
                )
            // This must come before applyEventData, because buildCurrentItem casts currentItem.
            currentItem = workoutItemInProgram
            val data = mapToEventItemControlUi()

            applyEventData(data)
        }
    }

    /**
     * Imperial units are assumed whenever the regional centimeter label is anything other than
     * "cm".
     */
    protected fun usesInches() =
        settings.getRegionalConfiguration().centimetersText != "cm"

    abstract fun updateEventData(eventData: EventItemControlUi)

    abstract suspend fun mapToEventItemControlUi(): EventItemControlUi

    abstract fun buildCurrentItem(): WorkoutItemInProgram

    /**
     * Every non-Success result, errors included, sets onUpdateError on uiEvent.
     */
    fun updateEvent(currentEventData: ProgramItemDetailsDto) {
        viewModelScope.launch {
            val updateResponse = withContext(Dispatchers.IO) {
                workoutProgramsRepository.saveProgramItemDetails(
                    programId = idProgram,
                    programDetails = currentEventData
                )
            }
            uiEvent.value = when (updateResponse) {
                is Result.Success -> {
                    DetailEventUiEvent(onUpdateSuccess = true)
                }

                else -> {
                    DetailEventUiEvent(onUpdateError = true)
                }
            }
        }
    }

    /**
     * The order matters: currentData must be stored before buildCurrentItem reads it, and the new
     * state turns loading off.
     */
    internal fun applyEventData(eventItem: EventItemControlUi) {
        currentData = eventItem
        currentItem = buildCurrentItem()
        uiState.value =
            DetailEventUiState(
                data = currentData
            )
    }

    fun cancelEvent(cancellationReason: CancellationReasonWorkout) {
        viewModelScope.launch {
            uiEvent.value =
                DetailEventUiEvent(loading = true)

            // The id comes from the constructor item rather than currentItem; the type marks it
            // CANCELED with the chosen reason id.
            val eventValidate = EventValidateConfig(
                id = workoutItemInProgram.idProgramDetails,
                type = ProgramItemState.CANCELED.id,
                cancellationReason = cancellationReason.idCancellationReason
            )
            // Nested launch re-posts the loading event before the IO call; a non-Success result
            // sets onValidateError.
            viewModelScope.launch {
                uiEvent.value =
                    DetailEventUiEvent(loading = true)
                val validateResponse = withContext(Dispatchers.IO) {
                    workoutProgramsRepository.validateEvent(
                        programId = idProgram,
                        event = eventValidate
                    )
                }
                uiEvent.value = when (validateResponse) {
                    is Result.Success -> {
                        DetailEventUiEvent(onValidateSuccess = true)
                    }

                    else -> {
                        DetailEventUiEvent(onValidateError = true)
                    }
                }
            }
        }
    }

    /**
     * Resetting to the default clears every flag, including loading, so an equal event posted
     * later still reaches StateFlow collectors.
     */
    fun closeDialog() {
        viewModelScope.launch {
            uiEvent.value =
                DetailEventUiEvent()
        }
    }
}
