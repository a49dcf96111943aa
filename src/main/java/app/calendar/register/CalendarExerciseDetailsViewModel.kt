package app.calendar.register

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.Exercise
import training.TrainingRepository

class CalendarExerciseDetailsViewModel(
    private val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
) : ViewModel() {

    /**
     * One-shot events: an observer gets each value once, so a screen rotation does not replay a
     * validation result.
     */
    val validatedExercise = SingleLiveEvent<Exercise?>()
    val exerciseState = SingleLiveEvent<Exercise?>()
}
