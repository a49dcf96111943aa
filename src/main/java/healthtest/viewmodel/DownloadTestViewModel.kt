/*
 * Starts the load of the test reports when asked and publishes the outcome once through
 * downloadTestResult. The work runs in viewModelScope and is cancelled when the view model is
 * cleared.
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

internal class DownloadTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Set by RequestTorronoData: the battery's reports on success, null on failure.
     */
    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()

    /**
     * Each call launches a separate coroutine with no guard, so overlapping calls can emit more
     * than once and in any order.
     */
    fun requestTorronoData() {
        viewModelScope.launch { RequestTorronoData(this@DownloadTestViewModel).execute() }
    }
}
