/*
 * Fetches the signed-in member's assistant progress data. It builds a member-specific URL from
 * string resources, calls the API and wraps the outcome in a Result.
 */
package repository.home

import android.content.Context
import apiresult.Result
import app.preferences.LoginPreferences
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.AssistantProgressData
import api.AssistantProgressDataApi

class AssistantProgressRepository(
    private val context: Context,
    private val loginPreferences: LoginPreferences,
    private val assistantProgressDataApi: AssistantProgressDataApi
) {
    
    /**
     * Any Exception from building the URL, the call or await becomes Result.Failure, so callers
     * never need a try block.
     */
    suspend fun getAssistantProgressData() : Result<AssistantProgressData> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            // The stored member id fills the placeholder in the endpoint format string.
            val url = baseUrl + context.getString(
                R.string.endpoint_assistant_progress_data,
                loginPreferences.memberId
            )

            val result = assistantProgressDataApi.fetch(url).await()
            Result.Success(result)
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }
    
}
