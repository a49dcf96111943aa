/*
 * Wraps video room calls to the chat service: cancelling a room, finding the active room and
 * creating a video chat token. Each method joins the chat base URL with a string-resource endpoint
 * and awaits the VideoRoomApi call. It treats only HTTP 200 as success and converts every other
 * outcome, including thrown exceptions, into Result.Failure.
 */
package chat.repository

import android.content.Context
import app.chat.api.VideoRoomApi
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.chat.videocall.toRoomActive
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class VideoCallRepository(
    private val context: Context,
    private val videoCallApi: VideoRoomApi
) {

    suspend fun cancelRoomActive(
        roomUid: String?
    ): Result<Unit> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(R.string.endpoint_video_chat_cancel_call, roomUid)
            }
            val response = videoCallApi.postRoom(url).await()
            // Only code 200 counts as success. Any other status, including other 2xx codes, is
            // thrown and ends up as Result.Failure.
            when (response.code()) {
                200 -> Result.Success(Unit)
                else -> throw Exception()
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * No room uid is passed, so the endpoint alone decides which active room is returned.
     */
    suspend fun getRoomActive(): Result<RoomActive> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(R.string.endpoint_video_chat_search_call)
            }
            val response = videoCallApi.getRoomActive(url).await()
            when (response.code()) {
                200 -> {
                    // A 200 response with no body is still a failure, carrying the message "Not
                    // content".
                    val roomActive = response.body() ?: throw Exception("Not content")
                    Result.Success(roomActive.toRoomActive())
                }
                else -> throw Exception()
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * The room uid is formatted into the endpoint string, just as cancelRoomActive formats it into
     * the cancel endpoint.
     */
    suspend fun getVideoChatAuthToken(
        roomUid: String?,
    ): Result<String> {
        return try {
            val url = context.run {
                UrlBuilder.getBaseUrl(
                    this,
                    R.string.url_base_chat
                ) + getString(R.string.endpoint_video_chat_create_auth_token, roomUid)
            }
            val response = videoCallApi.getVideoChatAuth(url).await()
            when (response.code()) {
                200 -> {
                    val chatAuth = response.body() ?: throw Exception("Not sucessfull token")
                    // Only the accessToken field of the response body reaches the caller. A 200
                    // with a null body fails instead.
                    Result.Success(chatAuth.accessToken)
                }
                else -> throw Exception()
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
