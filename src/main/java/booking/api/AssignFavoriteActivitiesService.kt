/*
 * Declares a Retrofit POST whose whole target URL comes from the caller and which returns
 * AssignFavoriteActivitiesData.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Url

interface AssignFavoriteActivitiesService {
    @POST
    fun assignFavoriteActivities(@Url url: String): Deferred<AssignFavoriteActivitiesData>
}
