package healthtest.viewmodel

import androidx.lifecycle.ViewModel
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
     * Nothing in this class sets this event, so observers only receive values posted from outside
     * it.
     */
    val downloadTestResult = SingleLiveEvent<DownloadTestData?>()
}
