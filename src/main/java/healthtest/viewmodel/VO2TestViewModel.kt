/*
 * Loads the current user's VO2 test results and publishes them, paired with their line chart, as a
 * one-shot event. requestV02Data fetches on the IO dispatcher. It builds the chart on the
 * launching coroutine's context and then posts the pair to resultLiveData. A failed fetch posts
 * null.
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

class VO2TestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val resultLiveData: SingleLiveEvent<V02TestCompleteData?> = SingleLiveEvent()

    fun requestV02Data(context: Context) {
        viewModelScope.launch {
            val resultServ = withContext(Dispatchers.IO) {
                healthTestRepository.getV02Test(loginRepository.getIdUser())
            }

            val resultData = when (resultServ) {
                is Result.Success -> {
                    val v2TestData = resultServ.data
                    // coroutineContext is the launched coroutine's own here, so building stays on
                    // the dispatcher that the coroutine started on.
                    val lineDataAux = withContext(coroutineContext) {
                        BuildVo2LineChartCoroutine(v2TestData, context).build()
                    }
                    V02TestCompleteData(v2TestData, lineDataAux)
                }
                is Result.Failure -> {
                    null
                }
                else -> {
                    // Results that are neither Success nor Failure stop here and post nothing.
                    return@launch
                }
            }
            resultLiveData.postValue(resultData)
        }
    }

}
