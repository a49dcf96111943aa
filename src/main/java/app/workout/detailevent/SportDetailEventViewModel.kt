/*
 * Sport variant of the event detail view model. It turns the stored sport item into form state,
 * writes the form back into the item, and sends the result as an update.
 */
package app.workout.detailevent

import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram.SportInProgram
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutProgramsRepository

class SportDetailEventViewModel(
    idProgram: String,
    workoutItemInProgram: SportInProgram,
    settings: SettingsRepository,
    workoutProgramsRepository: WorkoutProgramsRepository
) : DetailEventViewModel(idProgram, workoutItemInProgram, settings, workoutProgramsRepository) {

    /**
     * Builds the item to save from currentData. A zero duration and a non-positive distance become
     * null, and distanceType is kept only when a positive distance exists.
     */
    override fun buildCurrentItem(): WorkoutItemInProgram {
        with(currentItem as SportInProgram) {
            return copy(
                dateTimeStart = currentData?.formatDateUtc(),
                duration = if (currentData?.duration == 0) null else currentData?.duration,
                distance = currentData?.let { eventControl ->
                    eventControl.distance?.let { distanceInput ->
                        if (eventControl.isImperial && distanceInput > 0) {
                            // Imperial input is entered in the unit paired with the stored type,
                            // so it is converted back to metric before saving.
                            when (eventControl.distanceType) {
                                // For example, 100 entered becomes 91.44.
                                SportDistanceType.METERS -> {
                                    // from yard to meter
                                    distanceInput * 0.9144
                                }
                                // For example, 10 entered becomes about 16.09.
                                SportDistanceType.KILOMETERS -> {
                                    // from mile to km
                                    distanceInput / 0.621371
                                }
                            }
                        } else {
                            // Metric input is kept as is; zero or negative means no distance.
                            if (distanceInput > 0) distanceInput else null
                        }
                    }
                },
                distanceType = if (currentData?.let { eventControl ->
                    eventControl.distance?.let { distanceInput ->
                        distanceInput > 0
                    }
                } == true) currentData?.distanceType?.idSportDistanceType else null,
                description = currentData?.anotations
            )
        }
    }

    /**
     * Passes usesInches() and the IANA time zone from settings to the item's conversion, running
     * in the view model scope's context.
     */
    override suspend fun mapToEventItemControlUi(): EventItemControlUi {
        return withContext(viewModelScope.coroutineContext) {
            with(currentItem as SportInProgram) {
                toEventItemControlUi(usesInches(), settings.getTimeZoneData().timeZoneByIana)
            }
        }
    }

    /**
     * Shows loading, stores the form values, then sends the sport item. The DTO is built from
     * currentItem only after applyEventData has run.
     */
    override fun updateEventData(eventItem: EventItemControlUi) {
        viewModelScope.launch {
            uiEvent.value = DetailEventUiEvent(loading = true)
            applyEventData(eventItem)
            updateEvent((currentItem as SportInProgram).toProgramDetailsItemDto())
        }
    }
}
