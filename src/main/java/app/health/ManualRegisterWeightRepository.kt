/*
 * Posts a manually entered weight reading for the logged-in user and turns the outcome into a
 * Result. The endpoint joins the members base URL with a path that has the user id from the login
 * repository formatted into it. Any exception thrown while building the URL, making the call or
 * awaiting it becomes a Failure carrying that exception.
 */
package app.health

import android.content.Context
import apiresult.Result
import app.health.network.WeightMeasurementService
import app.repository.LoginRepository
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData

class ManualRegisterWeightRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val sendWeightMeasurementsApi: WeightMeasurementService
) {

    suspend fun saveManualRegisterWeight(data: ManualRegisterWeightData): Result<Unit> {
        return try {

            // The user id fills the placeholder of the endpoint string resource, so each user
            // posts to its own path.
            val endpoint = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_save_manual_scale_data, loginRepository.getIdUser())

            // Success carries no payload; the response's status alone decides, a refusal (not
            // 2xx) being a Failure with its code.
            with(sendWeightMeasurementsApi.sendManualWeight(endpoint, data).await()) {
                if (isSuccessful) Result.Success(Unit)
                else Result.Failure(error = Throwable("Code Http -> ${code()}"))
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
