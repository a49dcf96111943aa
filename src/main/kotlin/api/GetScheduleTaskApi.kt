/*
 * One GET to a caller-built URL; the body type comes back directly, with no status code.
 */
package api

import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The member's diary: bookings, waiting-list places and check-ins of the coming days.
 */
interface GetScheduleTaskApi {
    @GET
    fun fetch(@Url url: String): Deferred<DiaryActivityData>
}
