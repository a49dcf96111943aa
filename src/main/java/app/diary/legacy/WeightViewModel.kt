package app.diary.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.home.CurrentWeightRepository

/**
 * Fetches the current weight on the IO dispatcher and publishes it through currentWeight. A failed
 * request publishes null, so observers cannot tell an error apart from a missing value.
 */
class WeightViewModel(
    private val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    /**
     * Each call launches a fresh request. If two calls overlap, whichever finishes last sets the
     * published value.
     */
    fun requestLastWeightData() {
        viewModelScope.launch {
            when (val response = withContext(Dispatchers.IO) {
                currentWeightRepository.getCurrentWeight()
            }) {
                is Result.Success -> currentWeight.value = response.data
                is Result.Failure -> currentWeight.value = null
            }
        }
    }

    /**
     * Holds the repository's data on success and null on failure.
     */
    val currentWeight = SingleLiveEvent<CurrentWeightData?>()
}
