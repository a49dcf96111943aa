/*
 * Exposes tracing test data to observers: requestTracingData starts a fetch in viewModelScope,
 * which is cancelled when the model is cleared, and downloadTestData then gets the data or null on
 * failure.
 */
package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import healthtest.HealthTestRepository

class TracingViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Null means the last fetch failed.
     */
    val downloadTestData: SingleLiveEvent<DownloadTestData?> =
        SingleLiveEvent()

    fun requestTracingData() {
        viewModelScope.launch { RequestTracingDataCoroutine(this@TracingViewModel).request() }
    }

}
