/*
 * Stand-in for the club's backend, not part of the app: the chat part's endpoints (the member's
 * notification history, NotificationsHistoryApi, over the pushes that the seed's "notifications"
 * hold, NotificationStore; the chat's conversations with the club's professionals and their
 * categories, ChatApi, over the seed's "chat", ChatStore).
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

/** The professionals' categories and the members' conversations with them; reseeded from seed.json. */
class ChatStore {
    class Staff(val idUser: Int, val idCenter: Int, val friendlyName: String, val urlPhoto: String)
    class Category(val id: Int, val name: String, val type: Int, val color: String, val imageUrl: String, val staff: List<Staff>)
    class Message(val id: String, val idAuthor: String, val body: String, val createDate: String, val index: Long)
    class Conversation(val id: String, val idUser: Int, val staff: Staff, var hasNewMessage: Boolean, val messages: MutableList<Message>)
    /** A professional's one-to-one video call that rings for the member until it is taken or declined. */
    class Ringing(val idRoom: String, val idUser: Int, val staff: Staff)

    val categories = mutableListOf<Category>()
    val conversations = mutableListOf<Conversation>()
    val ringing = mutableListOf<Ringing>()
    /** False while the chat service is down: no chat access is handed out. */
    var available = true

    fun reseed(seed: JsonObject) {
        available = true
        categories.clear()
        conversations.clear()
        ringing.clear()
        val chat = seed.getAsJsonObject("chat") ?: return
        chat.getAsJsonArray("categories").forEach {
            val o = it.asJsonObject
            categories += Category(o.get("id").asInt, o.get("name").asString, o.get("type").asInt, o.get("color").asString,
                o.getAsJsonObject("image")?.get("url")?.asString ?: "",
                o.getAsJsonArray("staff").map { s ->
                    val so = s.asJsonObject
                    Staff(so.get("idUser").asInt, so.get("idCenter").asInt, so.get("friendlyName").asString, so.get("urlPhoto").asString)
                })
        }
        chat.getAsJsonArray("conversations").forEach {
            val o = it.asJsonObject
            val idUser = o.get("idUser").asInt
            val staff = staff(o.get("idStaff").asInt) ?: return@forEach
            conversations += Conversation(o.get("id").asString, idUser, staff, o.get("hasNewMessage").asBoolean,
                o.getAsJsonArray("messages").mapIndexed { index, m ->
                    val mo = m.asJsonObject
                    val author = if (mo.get("author").asString == "staff") identity(staff) else "member-$idUser"
                    Message(mo.get("id").asString, author, mo.get("body").asString, mo.get("createDate").asString, index.toLong())
                }.toMutableList())
        }
    }

    fun staff(idUser: Int): Staff? = categories.flatMap { it.staff }.firstOrNull { it.idUser == idUser }

    fun identity(staff: Staff) = "staff-${staff.idUser}"

    fun of(idUser: Int): List<Conversation> = conversations.filter { it.idUser == idUser }
}

object ChatEndpoints {

    fun register(backend: StubBackend) {
        // ChatApi.getChatAuth: StartEndpoints serves /chat/auth (the route registered first answers)
        // ChatApi.getProfessionalCategories: every category with its staff (the app drops the empty ones)
        backend.route("GET", "/chat/chat-professional-categories") { call ->
            call.account()
            Reply.json(call.store.chat.categories.map { c ->
                mapOf("id" to c.id, "name" to c.name, "type" to c.type, "color" to c.color,
                    "image" to mapOf("url" to c.imageUrl),
                    "staff" to c.staff.map { mapOf("friendlyName" to it.friendlyName, "urlPhoto" to it.urlPhoto, "idUser" to it.idUser, "idCenter" to it.idCenter) })
            })
        }
        // ChatApi.getActiveConversations: the member's conversations
        backend.route("GET", "/chat/chat-conversation") { call ->
            val account = call.account()
            Reply.json(call.store.chat.of(account.idUser).map { conversationItem(call.store.chat, it) })
        }
        // ChatApi.createChat: the member's conversation with the professional of currentMember,
        // opened when there is none yet
        backend.route("POST", "/chat/chat-conversation") { call ->
            val account = call.account()
            val member = call.json().asJsonObject.getAsJsonArray("currentMember")?.firstOrNull()?.asJsonObject
                ?: throw Refused(400, 400, "No professional to chat with")
            val staff = call.store.chat.staff(member.get("idUser").asInt)
                ?: throw Refused(404, 404, "No such professional")
            val conversation = call.store.chat.of(account.idUser).firstOrNull { it.staff === staff }
                ?: ChatStore.Conversation("CH${account.idUser}-${staff.idUser}", account.idUser, staff, false, mutableListOf())
                    .also { call.store.chat.conversations += it }
            Reply.json(conversationItem(call.store.chat, conversation))
        }
        // ChatApi.getActiveConversationItem: one of the member's conversations
        backend.route("GET", "/chat/chat-info-conversation/{id}") { call ->
            Reply.json(conversationItem(call.store.chat, conversation(call, call.param("id"))))
        }
        // ChatRepository.getLastMessagesOfConversation: a page of pageSize messages, newest last;
        // indexPage is the page counted from the newest, nextPage the following one (none at the oldest)
        backend.route("GET", "/chat/conversations/{id}/messages") { call ->
            val conversation = conversation(call, call.param("id"))
            val size = call.query["pageSize"]?.toIntOrNull() ?: 20
            val page = call.query["indexPage"]?.toIntOrNull() ?: 0
            val end = conversation.messages.size - page * size
            val messages = if (end > 0) conversation.messages.subList(maxOf(0, end - size), end) else emptyList()
            Reply.json(mapOf("messages" to messages.map { message(conversation, it) },
                "nextPage" to (if (end - size > 0) page + 1 else null)))
        }
        // VideoCallRepository.getRoomActive: the call that rings for the member, none is a 404
        backend.route("GET", "/chat/video-chat-search-call") { call ->
            val room = call.store.chat.ringing.firstOrNull { it.idUser == call.account().idUser }
                ?: throw Refused(404, 404, "No call rings")
            Reply.json(mapOf("idRoom" to room.idRoom, "completeName" to room.staff.friendlyName, "urlPhoto" to room.staff.urlPhoto))
        }
        // VideoCallRepository.getVideoChatAuthToken: the member's access to a ringing call's room
        backend.route("GET", "/chat/video-chat-create-auth-token/{room}") { call ->
            val account = call.account()
            val room = ringing(call, call.param("room"))
            val identity = "member-${account.idUser}"
            Reply.json(mapOf("identity" to identity, "accessToken" to "video:${room.idRoom}:$identity:${java.util.UUID.randomUUID()}"))
        }
        // VideoCallRepository.cancelRoomActive: the call stops ringing (taken or declined)
        backend.route("POST", "/chat/video-chat-cancel-call/{room}") { call ->
            call.store.chat.ringing.remove(ringing(call, call.param("room")))
            Reply.ok()
        }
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

    private fun conversation(call: Call, id: String): ChatStore.Conversation =
        call.store.chat.of(call.account().idUser).firstOrNull { it.id == id }
            ?: throw Refused(404, 404, "No such conversation")

    private fun ringing(call: Call, idRoom: String): ChatStore.Ringing =
        call.store.chat.ringing.firstOrNull { it.idRoom == idRoom && it.idUser == call.account().idUser }
            ?: throw Refused(404, 404, "No such call")

    private fun message(conversation: ChatStore.Conversation, m: ChatStore.Message) = mapOf(
        "id" to m.id, "idAuthor" to m.idAuthor, "body" to m.body, "createDate" to m.createDate,
        "idConversation" to conversation.id, "index" to m.index, "media" to emptyList<Any>())

    private fun conversationItem(chat: ChatStore, c: ChatStore.Conversation): Map<String, Any?> {
        val staff = mapOf("friendlyName" to c.staff.friendlyName, "idCenter" to c.staff.idCenter, "idUser" to c.staff.idUser,
            "identity" to chat.identity(c.staff), "isOnline" to true, "lastReadMessageIndex" to 0, "urlPhoto" to c.staff.urlPhoto)
        return mapOf("hasNewMessage" to c.hasNewMessage, "id" to c.id,
            "lastMessage" to c.messages.lastOrNull()?.let { message(c, it) },
            "messages" to c.messages.map { message(c, it) },
            "opponent" to staff,
            "participants" to listOf(staff, mapOf("idUser" to c.idUser, "idCenter" to c.staff.idCenter, "identity" to "member-${c.idUser}")))
    }
}
