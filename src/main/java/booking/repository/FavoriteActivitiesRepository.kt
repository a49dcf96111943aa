package booking.repository

import android.content.Context
import util.UrlBuilder.getEnvironmentString
import apiresult.Result
import booking.api.FavoriteActivitiesService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.FavoriteActivities

class FavoriteActivitiesRepository(
    private val context: Context,
    private val favoriteActivitiesApi: FavoriteActivitiesService
)  {
    /**
     * Returns the service response unchanged. Network and parsing exceptions are both wrapped in
     * Failure, so callers only need to handle the Result.
     */
    suspend fun getFavoriteActivities(): Result<FavoriteActivities> {
        return try {
            val url = getEnvironmentString(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_get_favorite_activities)
            Result.Success(favoriteActivitiesApi.getFavoriteActivities(url).await())
        } catch (exception: Exception) {
            Result.Failure(exception = exception)
        }
    }
}
