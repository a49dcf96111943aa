/*
 * Wraps three notification-history network calls in suspend functions that return Result instead
 * of throwing. Each call builds its URL by adding a formatted endpoint string resource to the
 * notifications base URL, awaits the NotificationsHistoryApi call and turns any Exception into
 * Result.Failure with null data. The calls are independent of each other, and no state is shared
 * beyond the Context and API passed in.
 */
package app.notifications.repository

import android.content.Context
import api.NotificationsHistoryApi
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import util.UrlBuilder

class NotificationsHistoryRepository(
    private val context: Context,
    private val notificationsHistoryApi: NotificationsHistoryApi
) {

    suspend fun getNotificationHistory(
        page: Int,
        filter: Int
    ): Result<NotificationsHistoryList> {
        return try {
            // The endpoint's format arguments are passed as filter then page. The resource's
            // placeholders must use that order, so filter 2 and page 1 fill the first slot with 2
            // and the second with 1.
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_notifications) +
                        context.getString(
                            R.string.endpoint_get_notifications_history,
                            filter,
                            page
                        )
            Result.Success(notificationsHistoryApi.getNotificationHistory(url).await())
        } catch (e: Exception) {
            Result.Failure(data = null, exception = e)
        }
    }

    suspend fun markAllNotificationsAsRead(): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_notifications) +
                        context.getString(R.string.endpoint_mark_all_notification_as_read)
            // The response is not inspected; any completed call counts as success.
            notificationsHistoryApi.markAllNotificationsAsRead(url).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(data = null, exception = e)
        }
    }

    /**
     * idMaintentances is the only format argument given to the endpoint resource, so it ends up in
     * the path or query that the resource defines.
     */
    suspend fun markNotificationAsRead(idMaintentances: Int): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_notifications) +
                        context.getString(
                            R.string.endpoint_mark_notification_as_read,
                            idMaintentances
                        )
            // The response is not inspected; any completed call counts as success.
            notificationsHistoryApi.markNotificationAsRead(url).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(data = null, exception = e)
        }
    }
}
