/*
 * Sends scale weight measurements to the server together with the access token and the selected
 * center id, returning Result.Success or Result.Failure. The token and center id are read from
 * preferences on every call and bundled with the measurement data into one request body, which
 * goes to the general base URL rather than the members one.
 */
package app.health

import android.content.Context
import apiresult.Result
import app.health.network.WeightMeasurementService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import com.zalnerix.common.entities.api.health.WeightMeasurementData

class SendWeightMeasurementsRepository(
    private val context: Context,
    private val sendWeightMeasurementsApi: WeightMeasurementService,
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences
) {

    suspend fun sendMeasurements(data: WeightMeasurementData): Result<Unit> {
        return try {

            val token = loginPreferences.getAccessToken()
            // The stored center id is converted with toInt() before it goes into the request body.
            val centerId = selectedCenterPreferences.getCenterId().toInt()

            val endpoint =
                UrlBuilder.getBaseUrl(context, R.string.url_base) +
                        context.getString(R.string.endpoint_send_weighing)

            val requestData = SendWeightMeasurementsData(
                token = token,
                centerId = centerId,
                data = data,
            )

            // No response status is checked here; Success is returned whenever the await completes
            // without throwing, and only an exception leads to Failure.
            sendWeightMeasurementsApi.sendWeightMeasurements(
                url = endpoint,
                data = requestData
            ).await()

            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
