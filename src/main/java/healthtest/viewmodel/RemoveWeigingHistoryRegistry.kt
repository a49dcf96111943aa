/*
 * Deletes one weight-history entry by its key on the IO dispatcher, then reports the outcome
 * through the view model's isLoading flag. The flag is set to true after a success and to false
 * after a failure or any other result.
 */
package healthtest.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveWeigingHistoryRegistry(
    private val viewModel: WeigingHistoryViewModel,
    private val registryKey: String
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.removeHistoryWeight(registryKey)
        }
        when (result) {
            is Result.Success -> {
                viewModel.isLoading.value = true
            }

            is Result.Failure -> {
                viewModel.isLoading.value = false
            }

            else -> {
                viewModel.isLoading.value = false
            }
        }
    }
}
