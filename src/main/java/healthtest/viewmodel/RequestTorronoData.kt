/*
 * Fetches the current user's Torrono test on the IO dispatcher and publishes the result data to
 * the view model's downloadTestResult, or null when the request fails.
 */
package healthtest.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestTorronoData(
    private val viewModel: DownloadTestViewModel
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getTorronoTest(viewModel.loginRepository.getIdUser())
        }
        when (result) {
            is Result.Success -> {
                viewModel.downloadTestResult.value = result.data
            }

            is Result.Failure -> {
                viewModel.downloadTestResult.value = null
            }
        }
    }
}
