/*
 * Loads the current user's flexibility test results and publishes them, together with their line
 * chart, as a one-shot event. requestFlexibilityData fetches on the IO dispatcher. It then builds
 * the chart on the launching coroutine's context and posts the combined data to resultLiveData. A
 * failed fetch posts null instead.
 */
package healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.config.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlexibilityTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val resultLiveData: SingleLiveEvent<FlexibilityTestCompleteData?> = SingleLiveEvent()

    fun requestFlexibilityData(context: Context) {
        viewModelScope.launch {
            val resultServ = withContext(Dispatchers.IO) {
                healthTestRepository.getFlexibilityTest(loginRepository.getIdUser())
            }

            val resultData = when (resultServ) {
                is Result.Success -> {
                    val flexibilityTestData = resultServ.data
                    // coroutineContext here is the launched coroutine's own, so the chart builder
                    // runs on the coroutine's starting dispatcher once the IO call has returned.
                    val lineDataAux = withContext(coroutineContext) {
                        BuildFlexibilityLineChartCoroutine(flexibilityTestData, this@FlexibilityTestViewModel, context).build()
                    }
                    FlexibilityTestCompleteData(flexibilityTestData, lineDataAux)
                }
                is Result.Failure -> {
                    null
                }
                else -> {
                    // Any other Result case ends the coroutine without posting, so observers
                    // receive nothing.
                    return@launch
                }
            }
            resultLiveData.postValue(resultData)
        }
    }

}
