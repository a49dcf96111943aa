/*
 * Loads the signed-in member's current weight. It joins the members base URL with a
 * member-specific endpoint, calls the API and returns a Result.
 */
package repository.home

import android.content.Context
import apiresult.Result
import app.preferences.LoginPreferences
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.CurrentWeightData
import api.CurrentWeightApi

class CurrentWeightRepository(
    private val context: Context,
    private val currentWeightApi: CurrentWeightApi,
    private val loginPreferences: LoginPreferences
) {
    
    /**
     * A successful await becomes Success. Any Exception, network or parsing, becomes a Failure
     * holding only that exception.
     */
    suspend fun getCurrentWeight() : Result<CurrentWeightData> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            // The member id from login preferences is substituted into the endpoint format string.
            val url =
                baseUrl + context.getString(R.string.endpoint_get_current_weight, loginPreferences.memberId)
            
            val result = currentWeightApi.fetch(url).await()
            Result.Success(result)
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }
}
