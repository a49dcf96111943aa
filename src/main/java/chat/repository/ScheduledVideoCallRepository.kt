/*
 * Requests the access data for a scheduled video call from the chat service. The client uid is
 * formatted into the URL path. The center id and access token are sent in the request body. The
 * API's DTO is returned unchanged inside Result.Success, and any exception becomes Result.Failure.
 */
package chat.repository

import android.content.Context
import app.chat.api.VideoCallApi
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto

class ScheduledVideoCallRepository(
    private val context: Context,
    private val scheduledVideoCallApi: VideoCallApi
) {

    /**
     * A null idCenter or accessToken does not fail the call; each is sent as an empty string in
     * the body.
     */
    suspend fun getVideoCallServiceDataAccess(
        clientUid: String?,
        idCenter: String?,
        accessToken: String?
    ): Result<ScheduledVideoCallDataAccessDto> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(
                    R.string.endpoint_scheduled_videocall_auth_token,
                    clientUid
                )
            }
            // The center id and token go in the request body while the client uid is formatted into the
            // URL path.
            val body = GetScheduledVideoCallDataAccess(idCenter = idCenter.orEmpty(), accessToken = accessToken.orEmpty())
            // No status code or body check is made here, so the awaited value is passed straight
            // to the caller.
            val videoCallAccess = scheduledVideoCallApi.fetchScheduledVideoCallData(url, body).await()
            Result.Success(videoCallAccess)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
