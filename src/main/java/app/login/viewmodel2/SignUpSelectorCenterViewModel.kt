package app.login.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class SignUpSelectorCenterViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Receives either the full center list or the filtered result from the filter job.
     */
    val mutableCenterList = SingleLiveEvent<List<CentersToRegisterItem>>()

    /** The centres whose name holds [query]; an empty query gives all of [centers] back. */
    fun filterCenters(query: String, centers: ArrayList<CentersToRegisterItem>) {
        viewModelScope.launch { CenterFilterJob(query, this@SignUpSelectorCenterViewModel, centers).run() }
    }

}
