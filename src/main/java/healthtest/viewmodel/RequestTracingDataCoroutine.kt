/*
 * Fetches the current user's tracing tests on the IO dispatcher and posts the data, or null on
 * failure, to viewModel.downloadTestData.
 */
package healthtest.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestTracingDataCoroutine constructor(
    private val viewModel: TracingViewModel
) {
    suspend fun request() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getTracingTest(viewModel.loginRepository.getIdUser())
        }
        // A result that is neither Success nor Failure leaves the value unchanged.
        if(result is Result.Success){
            viewModel.downloadTestData.value = result.data
        }else if (result is Result.Failure){
            viewModel.downloadTestData.value = null
        }
    }
}
