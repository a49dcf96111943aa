/*
 * Fetches the current weight on the IO dispatcher, then back on the caller's dispatcher publishes
 * it to currentWeight, or null on any failure.
 */
package app.diet.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GenerateDietViewModel.lastWeightCoroutine() {
    val response = withContext(Dispatchers.IO) {
        currentWeightRepository.getCurrentWeight()
    }
    when(response) {
        is Result.Success -> {
            currentWeight.value = response.data
        }
        is Result.Failure -> {
            currentWeight.value = null
        }
    }

}
