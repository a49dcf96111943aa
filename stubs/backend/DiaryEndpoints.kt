/*
 * Stand-in for the club's backend, not part of the app: what the home (diary) tab loads besides the
 * home cards of StartEndpoints, on url_base_notifications: the centre's ads (stubs/seed.json,
 * "diaryAds") and the member's satisfaction polls ("diaryPolls"). An ad the app has seen is not
 * served again; an answered or skipped poll leaves the active ones. For the centre tab, on
 * url_base_tg_center: how to reach the member's centre ("centerContacts"); its virtual classes are in
 * PushEndpoints.
 */
package stubs

import com.google.gson.JsonObject

object DiaryEndpoints {

    fun register(backend: StubBackend) {
        // AdsRepository.getAds: the next ad of the member's centre after the one the app saw last
        // (idAd); none left is a 404.
        backend.route("GET", "/notifications/ads") { call ->
            val center = call.center(call.account())
            val ads = call.store.diary.ads.filter { it.get("idCenter").asInt == center.id }
            val seen = ads.indexOfFirst { it.string("id") == call.query["idAd"] }
            val next = ads.getOrNull(seen + 1) ?: throw Refused(404, 404, "No ads left for the centre")
            Reply.json(next.deepCopy().also { it.remove("idCenter") })
        }

        // PollsRepository.searchPollActive: the member's polls neither answered nor skipped
        backend.route("GET", "/notifications/polls/active") { call ->
            val account = call.account()
            Reply.json(call.store.diary.activePolls(account.idUser))
        }

        // PollsRepository.answerPoll: ParamsAnswerPoll; the answer is kept and the poll closes
        backend.route("POST", "/notifications/answer-poll") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            val idPoll = body.string("idPoll") ?: throw Refused(400, 400, "The poll is missing")
            call.store.diary.close(account.idUser, idPoll)
            call.store.diary.answers += DiaryStore.Answer(account.idUser, idPoll, body)
            Reply.ok()
        }

        // PollsRepository.skipPoll: the poll closes without an answer
        backend.route("PUT", "/notifications/skip-poll/{idPoll}") { call ->
            val account = call.account()
            call.store.diary.close(account.idUser, call.param("idPoll"))
            Reply.ok()
        }

        // PollsRepository.changeWantPolls: the member's wish is kept in the member settings
        backend.route("PUT", "/notifications/change-want-polls") { call ->
            val account = call.account()
            val want = call.json().asJsonObject.get("value")?.asBoolean
                ?: throw Refused(400, 400, "value is missing")
            account.settings.getAsJsonObject("memberPermission")?.addProperty("wantPolls", want)
            Reply.ok()
        }

        // ContactDetailsCenterRepository: how to reach the session's centre ("centerContacts");
        // a centre without them is a 404
        backend.route("GET", "/tg-center/contact-details-center") { call ->
            val center = call.center(call.account())
            val contact = call.store.diary.contacts.firstOrNull { it.get("idCenter").asInt == center.id }
                ?: throw Refused(404, 404, "The centre has no contact details")
            Reply.json(contact.deepCopy().also { it.remove("idCenter") })
        }
    }
}

/** The ads of each centre and the polls of each member, with what members did with the polls. */
class DiaryStore {

    class Answer(val idUser: Int, val idPoll: String, val body: JsonObject)

    val ads = mutableListOf<JsonObject>()
    /** How to reach each centre (its idCenter): phone, e-mail, web, social pages, location. */
    val contacts = mutableListOf<JsonObject>()
    val polls = mutableListOf<JsonObject>()
    private val closed = mutableSetOf<Pair<Int, String>>()
    val answers = mutableListOf<Answer>()

    fun reseed(seed: JsonObject) {
        ads.clear(); polls.clear(); closed.clear(); answers.clear(); contacts.clear()
        seed.getAsJsonArray("centerContacts")?.forEach { contacts += it.asJsonObject }
        seed.getAsJsonArray("diaryAds")?.forEach { ads += it.asJsonObject }
        seed.getAsJsonArray("diaryPolls")?.forEach { polls += it.asJsonObject }
    }

    fun activePolls(idUser: Int): List<JsonObject> = polls
        .filter { it.get("idUser").asInt == idUser && (idUser to it.string("idPoll")!!) !in closed }
        .map { poll -> poll.deepCopy().also { it.remove("idUser") } }

    /** Closes an active poll of the member; an unknown or closed one is a 404. */
    fun close(idUser: Int, idPoll: String) {
        if (activePolls(idUser).none { it.string("idPoll") == idPoll }) throw Refused(404, 404, "No active poll $idPoll")
        closed += idUser to idPoll
    }
}
