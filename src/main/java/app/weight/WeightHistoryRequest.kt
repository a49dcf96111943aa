/*
 * Loads the weighing history from the health repository and turns it into one item list per
 * metric, which the view model keeps, while loading and failure are reported through its state
 * flows. WeightHistoryRequest holds an optional selected position, and execute passes it to the
 * private extension. The extension sets loading, fetches on the IO dispatcher, sorts the entries
 * newest first, builds the per-metric map from that sorted list and then calls changeType. The
 * sorted list is assigned before the map is built, and the map is assigned before changeType is
 * called.
 */
package app.weight

import apiresult.Result
import app.weight.WeighingHistoryViewModel.StateEvent
import app.weight.WeighingHistoryViewModel.StateWeigingHistory
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun WeighingHistoryViewModel.requestWeigingHistory(selectedPosition: Int?) {
    // Loading is raised before the fetch, and only the failure branch clears it here.
    _eventStateFlow.value = StateEvent(loading = true)

    // The repository call runs on the IO dispatcher, and this coroutine suspends until it returns.
    val result = withContext(Dispatchers.IO) {
        healthTestRepository.getWeightHistory()
    }

    // A result that is neither Success nor Failure leaves both flows and the stored lists
    // unchanged, with loading still set.
    if (result is Result.Success) {
        // compareValues(o2, o1) reverses the natural order, so dates 1 and 3 become [3, 1]; any
        // null dates sort last.
        weighingHistoryList = ArrayList(result.data.history.sortedWith { o1, o2 ->
            compareValues(o2.dateScaleUTC, o1.dateScaleUTC)
        })

        // Each of the nine types maps every sorted entry, so every list has the same length and
        // order as weighingHistoryList; getSettings and getPersonalData are called again for every
        // item on IO.
        weighingHistoryGroup = withContext(Dispatchers.IO) {
            mapOf(
                Pair(WeightDataDetailsType.WEIGHT, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.WEIGHT, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.BODY_FAT, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.BODY_FAT, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.MUSCLE_MASS, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.MUSCLE_MASS, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.IMC, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.IMC, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.VISCERAL_FAT, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.VISCERAL_FAT, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.BASAL_METABOLISM, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.BASAL_METABOLISM, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.DIARY_CALORIES, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.DIARY_CALORIES, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.BONE_MASS, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.BONE_MASS, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }),
                Pair(WeightDataDetailsType.PORCENTAGE_WATER, weighingHistoryList.map {
                    createHistoryItem(it, WeightDataDetailsType.PORCENTAGE_WATER, getSettings(),
                        ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel))
                }) )
        }

        // A null position falls back to 0.
        changeType(selectedPosition ?: 0)
    } else if (result is Result.Failure) {
        // On failure the chart and the list are both cleared to null, and loading ends.
        _chartStateFlow.value = StateWeigingHistory(chartData = null, weigingHistoryList = null)
        _eventStateFlow.value = StateEvent(loading = false)
    }
}

/**
 * One load of the history; the view model runs it in its scope.
 */
class WeightHistoryRequest(
    private val viewModel: WeighingHistoryViewModel,
    private val selectedPosition: Int? = null
) {
    suspend fun execute() = viewModel.requestWeigingHistory(selectedPosition)
}
