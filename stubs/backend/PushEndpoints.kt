/*
 * Stand-in for the club's backend, not part of the app: the video classes of each centre (the
 * seed's "virtualClasses"), on url_base_tg_center. A premium video's link is served only to the
 * members who have it ("premiumMembers"); a validated video stays validated for the member.
 */
package stubs

import com.google.gson.JsonObject

/** The centres' packs of virtual classes and the videos each member validated. */
class VideoStore {
    private val packs = mutableListOf<JsonObject>()
    val validated = mutableSetOf<Pair<Int, Int>>()

    fun reseed(seed: JsonObject) {
        packs.clear(); validated.clear()
        seed.getAsJsonArray("virtualClasses")?.forEach { packs += it.asJsonObject }
    }

    private fun videos(idCenter: Int) = packs.filter { it.get("idCenter").asInt == idCenter }
        .flatMap { it.getAsJsonArray("categories").map { c -> c.asJsonObject } }
        .flatMap { it.getAsJsonArray("videos").map { v -> v.asJsonObject } }

    private fun hasPremium(pack: JsonObject, idUser: Int) =
        pack.getAsJsonArray("premiumMembers")?.any { it.asInt == idUser } ?: false

    /** The centre's packs (AlreLiaDbo) as the member sees them. */
    fun packsFor(idCenter: Int, idUser: Int): List<JsonObject> = packs.filter { it.get("idCenter").asInt == idCenter }
        .map { pack ->
            val copy = pack.deepCopy()
            copy.remove("idCenter"); copy.remove("premiumMembers")
            copy.getAsJsonArray("categories").forEach { category ->
                category.asJsonObject.getAsJsonArray("videos").forEach {
                    val video = it.asJsonObject
                    if (video.get("isFree")?.asBoolean == false && !hasPremium(pack, idUser)) video.remove("url")
                    video.addProperty("isValidated", (idUser to video.get("idVideo").asInt) in validated)
                }
            }
            copy
        }

    /** Validates a video of the centre for the member: unknown is a 404, a premium one without premium a 403. */
    fun validate(idCenter: Int, idUser: Int, idVideo: Int) {
        val pack = packs.firstOrNull { p -> p.get("idCenter").asInt == idCenter && videos(idCenter).any { it.get("idVideo").asInt == idVideo } }
            ?: throw Refused(404, 404, "No video $idVideo in the centre")
        val video = videos(idCenter).first { it.get("idVideo").asInt == idVideo }
        if (video.get("isFree")?.asBoolean == false && !hasPremium(pack, idUser)) throw Refused(403, 403, "The video is premium")
        validated += idUser to idVideo
    }
}

object PushEndpoints {

    fun register(backend: StubBackend) {
        // VirtualRepository.getVirtual: the packs of virtual classes of the session's centre
        backend.route("GET", "/tg-center/packs") { call ->
            val account = call.account()
            Reply.json(call.store.videos.packsFor(call.center(account).id, account.idUser))
        }

        // VirtualRepository.setValidatedAlreLia: the member watched the video (its idVideo)
        backend.route("PUT", "/tg-center/rewards-vitual-video-validate/{idVideo}") { call ->
            val account = call.account()
            val idVideo = call.param("idVideo").toIntOrNull() ?: throw Refused(400, 400, "Bad video id")
            call.store.videos.validate(call.center(account).id, account.idUser, idVideo)
            Reply.ok()
        }
    }
}
