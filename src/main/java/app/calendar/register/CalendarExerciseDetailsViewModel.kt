package app.calendar.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.Exercise
import training.TrainingRepository

class CalendarExerciseDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
) : ViewModel() {

    /**
     * One-shot events: an observer gets each value once, so a screen rotation does not replay a
     * validation result.
     */
    val validatedExercise = SingleLiveEvent<Exercise?>()
    val exerciseState = SingleLiveEvent<Exercise?>()

    /** Cancels a logged session's exercise for [reason]; the cancelled exercise comes back in validatedExercise. */
    fun cancelExercise(exercise: Exercise, workoutHeader: Int, reason: Int, week: Int, day: Int) {
        viewModelScope.launch { cancelExerciseCoroutine(this@CalendarExerciseDetailsViewModel, exercise, workoutHeader, reason, week, day) }
    }

    /** Deletes a logged session's exercise; the deleted exercise comes back in exerciseState. */
    fun deleteExercise(exercise: Exercise) {
        viewModelScope.launch { deleteExerciseCoroutine(this@CalendarExerciseDetailsViewModel, exercise) }
    }
}
