/*
 * Stand-in for the club's backend, not part of the app: the chat part's endpoints (the member's
 * notification history, NotificationsHistoryApi), over the pushes that the seed's "notifications"
 * hold (NotificationStore).
 */
package stubs

import com.google.gson.JsonObject

/** The pushes sent to each member, newest first when listed; reseeded from seed.json. */
class NotificationStore {
    class Push(val idUser: Int, val idPush: Int, val message: String, val dateSent: String, var isRead: Boolean)

    val pushes = mutableListOf<Push>()

    fun reseed(seed: JsonObject) {
        pushes.clear()
        seed.getAsJsonArray("notifications")?.forEach {
            val o = it.asJsonObject
            pushes += Push(o.get("idUser").asInt, o.get("idPush").asInt, o.get("message").asString,
                o.get("dateSent").asString, o.get("isRead")?.asBoolean ?: false)
        }
    }

    fun of(idUser: Int): List<Push> = pushes.filter { it.idUser == idUser }.sortedByDescending { it.dateSent }
}

object ChatEndpoints {

    fun register(backend: StubBackend) {
        // NotificationsHistoryRepository.getNotificationHistory: "page" is the offset of the first
        // push, "filter" how many; the page comes grouped by day (dateSent's first ten characters)
        backend.route("GET", "/notifications/history") { call ->
            val pushes = call.store.notifications.of(call.account().idUser)
            val from = call.query["page"]?.toIntOrNull() ?: 0
            val count = call.query["filter"]?.toIntOrNull() ?: 50
            val page = pushes.drop(from).take(count)
            Reply.json(page.groupBy { it.dateSent.take(10) }.map { (day, list) ->
                mapOf("dateSent" to day, "push" to list.map {
                    mapOf("idPush" to it.idPush, "message" to it.message, "dateSent" to it.dateSent, "isRead" to it.isRead)
                })
            })
        }
        backend.route("POST", "/notifications/mark-all-notification-as-read") { call ->
            call.store.notifications.of(call.account().idUser).forEach { it.isRead = true }
            Reply.ok()
        }
        backend.route("POST", "/notifications/mark-notification-as-read/{id}") { call ->
            val push = call.store.notifications.of(call.account().idUser).firstOrNull { it.idPush.toString() == call.param("id") }
                ?: throw Refused(404, 404, "No such notification")
            push.isRead = true
            Reply.ok()
        }
    }
}
