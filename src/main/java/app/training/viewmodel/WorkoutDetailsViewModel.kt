package app.training.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import training.EditSeriesRepository
import training.TrainingRepository

/**
 * Holds one event stream per workout-detail request. The extension functions in this package feed
 * these streams.
 */
class WorkoutDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository,
    val editSeriesRepository: EditSeriesRepository
) : ViewModel() {

    var busy: Boolean = false
    /**
     * Nullable so a null value can be reported separately from true and false.
     */
    val exerciseValid = SingleLiveEvent<Boolean?>()
    val braroViaData = SingleLiveEvent<BraroViaData>()
    val observationsResult = SingleLiveEvent<String?>()
    /**
     * Carries the action paired with the edited serie, or with null when the update failed.
     */
    val braroViaResult = SingleLiveEvent<Pair<SeriesAction, BraroVia?>>()

    val typeObservationResult = SingleLiveEvent<Int>()
}
