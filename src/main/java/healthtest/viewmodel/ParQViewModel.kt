/*
 * Loads the user's PAR-Q 11 test off the main thread and delivers it once to observers of
 * parQResult. Success passes the data on, and any failure becomes null.
 */
package healthtest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ParQViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val parQResult = SingleLiveEvent<PARQ11TestData?>()

    fun requestParQTest() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The logged-in user's id is passed as testId and is read inside the IO block.
                healthTestRepository.getParQ11Test(
                    testId = loginRepository.getIdUser(),
                )
            }

            // withContext has already returned to viewModelScope's main dispatcher, so value is
            // set there; the failure's details are dropped.
            when (result) {
                is Result.Success -> parQResult.value = result.data
                is Result.Failure -> parQResult.value = null
            }
        }
    }
}
