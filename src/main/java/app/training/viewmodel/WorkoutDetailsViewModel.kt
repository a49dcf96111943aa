/*
 * Holds the state of the workout details screen. Each public action launches a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. The coroutine hands off
 * to an extension function or to a coroutine class that is given this view model. That code writes
 * the outcome into the SingleLiveEvent fields below, which the screen observes instead of reading
 * return values.
 */
package app.training.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import kotlinx.coroutines.launch
import app.training.viewmodel.updateBraroVia as requestUpdateBraroVia
import app.training.viewmodel.updateTypeObservation as requestUpdateTypeObservation
import training.EditSeriesRepository
import training.TrainingRepository

class WorkoutDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,
    val editSeriesRepository: EditSeriesRepository
) : ViewModel() {

    var busy: Boolean = false
    val exerciseValid = SingleLiveEvent<Boolean?>()
    val braroViaData = SingleLiveEvent<BraroViaData>()
    val observationsResult = SingleLiveEvent<String?>()
    val braroViaResult = SingleLiveEvent<Pair<SeriesAction, BraroVia?>>()

    val typeObservationResult = SingleLiveEvent<Int>()

    /**
     * Loads the series of an exercise of a session (its workout header and detail ids) into
     * braroViaData; the past series that the screen was given stay with the screen.
     */
    fun getEditSeries(idWorkoutHeader: Int, idDetail: Long, series: Array<HistoricalSession>) {
        viewModelScope.launch { GetEditSeriesCoroutine(this@WorkoutDetailsViewModel, idWorkoutHeader, idDetail).invoke() }
    }

    fun addBraroVia(idWorkoutHeader: Int, idDetail: Long, braroVia: BraroVia) {
        viewModelScope.launch { AddEditSeriesCoroutine(this@WorkoutDetailsViewModel, idWorkoutHeader, idDetail, braroVia).invoke() }
    }

    fun updateBraroVia(idWorkoutHeader: Int, idDetail: Long, braroVia: BraroVia) {
        // Uses the import alias because a plain updateBraroVia call here resolves to this member,
        // not the extension, and would call itself.
        viewModelScope.launch { requestUpdateBraroVia(idWorkoutHeader, idDetail, braroVia) }
    }

    fun deleteBraroVia(idWorkoutHeader: Int, idDetail: Long, braroVia: BraroVia) {
        viewModelScope.launch { DeleteEditSeriesCoroutine(this@WorkoutDetailsViewModel, braroVia, idWorkoutHeader, idDetail).invoke() }
    }

    fun updateObservations(observations: String, idWorkoutHeader: Int, idDetail: Long) {
        viewModelScope.launch { updateObservationsSerie(observations, idWorkoutHeader, idDetail) }
    }

    fun updateTypeObservation(typeExecution: Int, idWorkoutHeader: Int, idDetail: Long) {
        // Aliased for the same reason: the extension has this member's name and parameter types.
        viewModelScope.launch { requestUpdateTypeObservation(typeExecution, idWorkoutHeader, idDetail) }
    }

    fun validateExercise(exercise: Exercise) {
        viewModelScope.launch { requestValidateExercise(exercise) }
    }

    /** Cancels the exercise (its workout header and detail ids) for the reason picked (1 to 3). */
    fun requestCancelExercise(idWorkout: Int, set: Int, exerciseDetail: Int) {
        // The cancel coroutine takes the detail id as a Long, so the Int is widened here.
        viewModelScope.launch { RequestCancelExerciseCoroutine(this@WorkoutDetailsViewModel, idWorkout, set, exerciseDetail.toLong()).invoke() }
    }
}
