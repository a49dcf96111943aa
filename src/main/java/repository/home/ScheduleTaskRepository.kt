/*
 * Fetches diary activity data for the schedule. It builds a URL from the members base plus a fixed
 * endpoint, calls the API and returns Success or Failure.
 */
package repository.home

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.home.DiaryActivityData
import api.GetScheduleTaskApi

class ScheduleTaskRepository(
    private val context: Context,
    private val getSheduleTaskApi: GetScheduleTaskApi
) {
    
    suspend fun getScheduleTask() : Result<DiaryActivityData> =
        try {
            val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            // The endpoint string takes no format arguments, so this URL carries no member id.
            val url = baseUrl + context.getString(R.string.endpoint_get_shedules)
            
            val result = getSheduleTaskApi.fetch(url).await()
            Result.Success(result)
        } catch (error: Exception) {
            // Every Exception is reported as a Failure instead of being thrown.
            Result.Failure(exception = error)
        }
}
