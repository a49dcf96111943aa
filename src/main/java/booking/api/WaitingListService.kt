/*
 * Waiting-list Retrofit calls: a POST carrying AddOrUpdateWaitingListParams and a bodiless DELETE,
 * both to caller-given URLs, both returning Response so status codes stay readable.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WaitingListService {
    @POST
    fun addOrUpdateWaitingList(
        @Url url: String,
        @Body params: AddOrUpdateWaitingListParams,
    ): Deferred<Response<Unit>>

    @DELETE
    fun removeFromWaitingList(@Url url: String): Deferred<Response<Unit>>
}
