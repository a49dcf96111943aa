/*
 * Exposes calendar log operations to the UI: each public method starts its own coroutine in
 * viewModelScope and hands its arguments to a top-level suspend function that does the work.
 * Results reach observers through the three SingleLiveEvent fields, which those functions can
 * reach through this view model. Calls are independent, so nothing here orders, merges or cancels
 * overlapping requests.
 */
package app.calendar.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.launch
import training.CalendarRepository

class RegisterActivityInCalendarViewModel(
    val settingsRepository: SettingsRepository,
    val calendarRepository: CalendarRepository
) : ViewModel() {

    /**
     * These events are the only outward channel; the helper functions, not this class, decide when
     * to post to them.
     */
    val loading = SingleLiveEvent<Boolean>()
    val saveSuccess = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    fun addActivity(
        activity: Activity,
        serie: BraroVia? = null,
        observation: String = "",
        timeOfDay: Long = -1
    ) {
        // Because the job runs in viewModelScope, it is cancelled when the view model is cleared.
        // timeOfDay's default of -1 is passed through unchanged.
        viewModelScope.launch {
            registerActivityCoroutine(timeOfDay, activity, serie, this@RegisterActivityInCalendarViewModel, observation)
        }
    }

    fun addSport(
        sport: Sport,
        serie: BraroVia? = null,
        observation: String = "",
        timeOfDay: Long = -1
    ) {
        viewModelScope.launch {
            registerSportCoroutine(timeOfDay, sport, serie, this@RegisterActivityInCalendarViewModel, observation)
        }
    }

    /** Saves an edited activity log (its date, duration, distance and notes). */
    fun updateActivity(exercise: Exercise, serie: BraroVia, observation: String) {
        viewModelScope.launch { updateActivityCoroutine(exercise, serie, this@RegisterActivityInCalendarViewModel, observation) }
    }

    fun updateSport(exercise: Exercise, serie: BraroVia, observation: String) {
        // updateSportCoroutine is an extension on this view model, so it reads calendarRepository
        // and posts to saveSuccess without needing this passed in.
        viewModelScope.launch { updateSportCoroutine(exercise, serie, observation) }
    }

    /** Saves an edited log of an exercise done on a centre's machine (another system's log). */
    fun updateExercise(exercise: Exercise, serie: BraroVia, observation: String) {
        viewModelScope.launch { updateForgeinExerciseCoroutine(exercise, serie, this@RegisterActivityInCalendarViewModel, observation) }
    }

    /** The notes written on a log; they come back through errorMessage. */
    fun fetchObservations(exercise: Exercise) {
        viewModelScope.launch { getObservationsInCalendarRegister(exercise) }
    }
}
