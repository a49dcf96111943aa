/*
 * Retrofit calls for video rooms, each to a URL the caller supplies. Every result is wrapped in
 * Response, so callers check the HTTP status themselves, and postRoom sends no body and expects
 * none.
 */
package app.chat.api

import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoRoomApi {

    @GET
    fun getVideoChatAuth(@Url resource: String): Deferred<Response<ChatAuth>>

    @GET
    fun getRoomActive(@Url resource: String): Deferred<Response<RoomActiveDto>>

    @POST
    fun postRoom(@Url resource: String): Deferred<Response<Unit>>

}
