/*
 * Adapts the detail-event view model to activity items by turning the held ActivityInProgram into
 * editable control data and folding edited data back into a copy of it. On creation the base class
 * calls mapToEventItemControlUi and then applyEventData, which calls buildCurrentItem;
 * updateEventData repeats that rebuild with the edited data before saving.
 */
package app.workout.detailevent

import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutProgramsRepository

class ActivityDetailEventViewModel(
    idProgram: String,
    workoutItemInProgram: WorkoutItemInProgram.ActivityInProgram,
    settings: SettingsRepository,
    workoutProgramsRepository: WorkoutProgramsRepository,
) : DetailEventViewModel(idProgram, workoutItemInProgram, settings, workoutProgramsRepository) {

    override fun buildCurrentItem(): WorkoutItemInProgram {
        val activityInProgram = currentItem as WorkoutItemInProgram.ActivityInProgram
        val control = currentData
        // Duration 0 becomes null, so a 0 entry is stored as no duration; if currentData is null,
        // all three fields are cleared.
        return activityInProgram.copy(
            duration = control?.duration?.takeIf { it != 0 },
            dateTimeStart = control?.formatDateUtc(),
            anotations = control?.anotations
        )
    }

    override suspend fun mapToEventItemControlUi(): EventItemControlUi =
        withContext(viewModelScope.coroutineContext) {
            val activityInProgram = currentItem as WorkoutItemInProgram.ActivityInProgram
            activityInProgram.toEventItemControlUi(
                isImperial = usesInches(),
                timeZone = settings.getTimeZoneData().timeZoneByIana
            )
        }

    override fun updateEventData(eventData: EventItemControlUi) {
        viewModelScope.launch {
            uiEvent.value =
                DetailEventUiEvent(loading = true)
            // This must run first so currentItem already holds the edited values when it is
            // converted to the DTO below.
            applyEventData(eventData)

            updateEvent(
                (currentItem as WorkoutItemInProgram.ActivityInProgram).toProgramDetailsItemDto()
            )
        }
    }
}
