/*
 * Retrofit interface: a GET for the history and two bodiless POSTs marking all or one notification
 * as read.
 */
package api

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The member's notification history (NotificationsHistoryRepository); each call takes its full URL. */
interface NotificationsHistoryApi {
    @GET
    fun getNotificationHistory(@Url url: String): Deferred<NotificationsHistoryList>

    /**
     * Unit results mean the response body is dropped; only the URL says what to mark.
     */
    @POST
    fun markAllNotificationsAsRead(@Url url: String): Deferred<Unit>

    @POST
    fun markNotificationAsRead(@Url url: String): Deferred<Unit>
}
