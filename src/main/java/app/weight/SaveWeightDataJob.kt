/*
 * Sends weightData through sendMeasurementsRepository on the IO dispatcher, then calls onResult
 * with true only when the repository returns Result.Success.
 */
package app.weight

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeightDataProViewModel.saveWeightData(
    onResult: (Boolean) -> Unit
) {
    val result = withContext(Dispatchers.IO) {
        sendMeasurementsRepository.sendMeasurements(weightData)
    }
    onResult(result is Result.Success)
}
