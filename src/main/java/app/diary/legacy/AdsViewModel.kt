/*
 * Fetches an ad on the IO dispatcher and publishes it through the ads event. It publishes null
 * instead when the request fails or when the ad's id equals the id kept in the repository's
 * preferences, which this class only reads.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.AdsRepository
import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsViewModel(
    private val adsRepository: AdsRepository
) : ViewModel() {
    
    val ads = SingleLiveEvent<AdsData?>()

    fun requestAds() {
        viewModelScope.launch {
            // Only the repository call runs on IO; withContext returns to viewModelScope's
            // dispatcher before ads.value is assigned.
            when (val result = withContext(Dispatchers.IO) { adsRepository.getAds() }) {
                is Result.Success -> {
                    // An ad whose id matches the stored one is not shown again
                    ads.value = if (result.data.id != adsRepository.adsPreferences.getAdsId()) {
                        result.data
                    } else {
                        null
                    }
                }
                is Result.Failure -> ads.value = null
            }
        }
    }

}
