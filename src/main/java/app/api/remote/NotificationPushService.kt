/*
 * Posts push notification parameters to a caller-supplied URL and hands back the raw Response, so
 * callers read its status code rather than a body.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ParamsNotificationPush
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface NotificationPushService {

    @POST
    fun sendPushNotification(
        @Url url: String,
        @Body paramsNotificationPush: ParamsNotificationPush
    ): Deferred<Response<Unit>>
}
