/*
 * Fetches the RalviZa test for the current user on the IO dispatcher and reports it once through
 * ralviZaResult. It uses the same DownloadTestData type as the download screen. A failed call is
 * signalled by null, not by an error.
 */
package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RalviZaViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Nullable so that null can mean failure; observers must check for null before reading the
     * reports.
     */
    val ralviZaResult = SingleLiveEvent<DownloadTestData?>()

    fun requestRalviZaData() {
        viewModelScope.launch {
            // getIdUser and the repository call both run on Dispatchers.IO; if the view model is
            // cleared first, the coroutine is cancelled and nothing is emitted.
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getRalviZaTest(
                    testId = loginRepository.getIdUser(),
                )
            }

            // Each outcome sets the event once, so every call to requestRalviZaData
            // produces exactly one emission.
            when (result) {
                is Result.Success -> ralviZaResult.value = result.data
                is Result.Failure -> ralviZaResult.value = null
            }
        }
    }
}
