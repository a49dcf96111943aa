/*
 * Stand-in for the club's backend, not part of the app: the video part's endpoints. A booked video
 * session is an entry of the member's diary with action 5 (DiaryActivityActions.VIDEO_CALL_DIARY): its
 * idV2 is the session (the room), its idActionV2 the booking. Cancelling removes the booking from the
 * diary (TaskServiceRepository.cancelBookedService); joining hands out the room's access
 * (ScheduledVideoCallRepository, VideoCallApi) for a session the member holds, refused otherwise.
 */
package stubs

import com.google.gson.JsonObject

object VideoEndpoints {
    const val VIDEO_CALL_DIARY = 5

    private fun videoSessions(account: StubStore.Account): List<JsonObject> =
        account.home?.getAsJsonArray("diary")?.map { it.asJsonObject }.orEmpty()
            .filter { it.get("action")?.asInt == VIDEO_CALL_DIARY }

    /**
     * TaskServiceRepository.cancelBookedService: body CancelBookedRequest(action, reason); its route
     * (PUT members/services-cancel-service/{id}) is the services' one, which hands action 5 on here.
     */
    fun cancel(call: Call): Reply {
        val account = call.account()
        val booking = videoSessions(account).firstOrNull { it.string("idActionV2") == call.param("id") }
            ?: throw Refused(404, 404, "There is no such booking")
        account.home!!.getAsJsonArray("diary").remove(booking)
        return Reply.ok()
    }

    fun register(backend: StubBackend) {
        // VideoCallApi.fetchScheduledVideoCallData: the access to a booked session's room; the body
        // (GetScheduledVideoCallDataAccess) names the member's centre and login token
        backend.route("POST", "/chat/scheduled-videocall-auth-token/{clientUid}") { call ->
            val account = call.account()
            val session = videoSessions(account).firstOrNull { it.string("idV2") == call.param("clientUid") }
                ?: throw Refused(404, 404, "The member holds no such video session")
            val room = "session-${session.string("idV2")}"
            val identity = "member-${account.idUser}"
            Reply.json(mapOf("identity" to room, "accessToken" to "video:$room:$identity:${java.util.UUID.randomUUID()}"))
        }
    }
}
