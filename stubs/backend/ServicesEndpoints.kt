/*
 * Stand-in for the club's backend, not part of the app: the centre's bookable services
 * (url_base_servicios; ServicesRepository). Services are seeded per centre in categories
 * (stubs/seed.json, "services"), each with weekly slots of a professional. A slot on a date is
 * booked by one member at most: a booking is stored and then listed (isBookForMe, its
 * idScheduleService), a cancelled one is free again. A slot taken by another member is refused
 * (BLOCKED_RESERVE), and a premium service booked without agreeing to pay with credits is refused
 * with the fee-or-credits answer (SUBSCRIBE_OR_BUY_PACK), in the BookingException body the app reads.
 * The member's diary opens a booked service's detail and cancels it under url_base_members
 * (TaskServiceRepository); a web activity of her diary is shown and cancelled the same way.
 */
package stubs

import com.google.gson.JsonObject
import java.time.LocalDate

object ServicesEndpoints {

    /** A slot that another member holds. */
    const val BLOCKED_RESERVE = 7006

    /** A premium service: the member is to subscribe or pay with credits. */
    const val SUBSCRIBE_OR_BUY_PACK = 1131

    /** Slot actions as the app sends them back: book a free slot, cancel the member's booking. */
    const val ACTION_BOOK = 1
    const val ACTION_CANCEL = 4

    fun register(backend: StubBackend) {
        backend.route("GET", "/services/categories") { call ->
            val center = call.center(call.account())
            Reply.json(call.store.services.categories.filter { it.get("center").asInt == center.id }.map { it.without("center") })
        }

        backend.route("GET", "/services/categories/{id}/services") { call ->
            call.account()
            Reply.json(call.store.services.services.filter { it.string("category") == call.param("id") }.map { it.without("category") })
        }

        // The service's slots on a day (yyyy-MM-dd), each with its professional and whether the
        // member holds it
        backend.route("GET", "/services/{id}/schedule") { call ->
            val account = call.account()
            val services = call.store.services
            val service = services.service(call.param("id"))
            val day = LocalDate.parse(call.query["date"] ?: LocalDate.now().toString())
            Reply.json(mapOf("schedules" to services.slotsOn(service, day).map { slot ->
                val booking = services.bookings[slot.key]
                mapOf(
                    "staff" to slot.staff,
                    "duration" to slot.duration,
                    "rooms" to listOfNotNull(slot.room),
                    "idService" to service.string("id"),
                    "idScheduleService" to booking?.id,
                    "isBookForMe" to (booking?.idUser == account.idUser),
                    "initialTime" to slot.start,
                    "endTime" to slot.end,
                    "action" to if (booking?.idUser == account.idUser) ACTION_CANCEL else ACTION_BOOK,
                    "url" to null,
                    "isPremiun" to service.get("isPremium").asBoolean,
                    "amountCredits" to service.get("amountCredits")?.asInt,
                )
            }))
        }

        // BookServiceRequest: the professional and the slot's start
        backend.route("POST", "/services/{id}/book") { call ->
            val account = call.account()
            val services = call.store.services
            val service = services.service(call.param("id"))
            val body = call.json().asJsonObject
            val key = SlotKey(service.string("id")!!, body.string("idStaff").orEmpty(), body.string("dateTime").orEmpty())
            val slot = services.slotsOn(service, LocalDate.parse(key.start.take(10))).firstOrNull { it.key == key }
                ?: return@route bookingError(404, 404, "There is no such slot")
            val held = services.bookings[slot.key]
            when {
                held != null && held.idUser != account.idUser ->
                    bookingError(409, BLOCKED_RESERVE, "This time is already booked")
                held != null -> Reply.ok()
                service.get("isPremium").asBoolean && body.get("forceBuyWithCredits")?.asBoolean != true ->
                    bookingError(409, SUBSCRIBE_OR_BUY_PACK, "This is a premium service", actionFee = "fee", actionCredits = "credits")
                else -> {
                    services.bookings[slot.key] = ServicesStore.Booking(services.nextId(), account.idUser)
                    Reply.ok()
                }
            }
        }

        // CancelBookedRequest: the member's booking (idScheduleService) is freed
        backend.route("PUT", "/services/{id}/cancel") { call ->
            val account = call.account()
            val services = call.store.services
            val id = call.json().asJsonObject.string("idScheduleService")
            val entry = services.bookings.entries.firstOrNull { it.key.service == call.param("id") && it.value.id == id && it.value.idUser == account.idUser }
                ?: return@route bookingError(404, 404, "There is no such booking")
            services.bookings.remove(entry.key)
            Reply.ok()
        }
        // A booked service as the member's diary opens it (TaskServiceRepository, under
        // url_base_members): its detail by the booking's id, and cancelling it by the service's id.
        // A web activity (type 4) is an entry of the member's diary itself.
        backend.route("GET", "/members/service-booked-detail/{id}/{type}") { call ->
            val account = call.account()
            if (call.param("type") == ACTIVITY_TO_WEB.toString()) {
                val entry = webActivity(account, call.param("id"))
                val staff = entry.string("staff").orEmpty()
                return@route Reply.json(mapOf(
                    "idServiceSchedule" to entry.string("idV2"),
                    "task" to mapOf("code" to entry.string("idActionV2"), "color" to "", "id" to entry.string("idActionV2"),
                        "name" to entry.string("name"), "urlPhoto" to entry.string("urlImage"), "description" to entry.string("description")),
                    "staff" to mapOf("id" to staff, "idStaff" to staff, "name" to staff.substringBefore(' '),
                        "lastName" to staff.substringAfter(' ', ""), "publicToken" to "staff-$staff"),
                    "dateTime" to entry.string("date"),
                    "isPremiun" to false,
                    "rooms" to listOfNotNull(entry.string("room")?.let { mapOf("capacity" to 0, "id" to it, "room" to it) }),
                ))
            }
            val services = call.store.services
            val (key, booking) = services.booked(account.idUser, call.param("id"))
            val service = services.service(key.service)
            val slot = services.slotsOn(service, LocalDate.parse(key.start.take(10))).first { it.key == key }
            Reply.json(mapOf(
                "idServiceSchedule" to booking.id,
                "task" to mapOf("code" to service.string("id"), "color" to service.string("color"), "id" to service.string("id"),
                    "name" to service.string("name"), "urlPhoto" to service.string("urlImage"), "description" to service.string("description")),
                "staff" to mapOf("id" to slot.staff.string("id"), "idStaff" to slot.staff.string("id"), "name" to slot.staff.string("name"),
                    "lastName" to slot.staff.string("lastName"), "publicToken" to "staff-${slot.staff.string("id")}", "urlPhoto" to slot.staff.string("urlPhoto")),
                "dateTime" to key.start,
                "amountCredits" to service.get("amountCredits")?.asInt,
                "isPremiun" to service.get("isPremium").asBoolean,
                "rooms" to listOfNotNull(slot.room),
            ))
        }

        backend.route("PUT", "/members/services-cancel-service/{id}") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            if (body.get("action")?.asInt == VideoEndpoints.VIDEO_CALL_DIARY) return@route VideoEndpoints.cancel(call)
            if (body.get("action")?.asInt == ACTIVITY_TO_WEB) {
                val entry = webActivity(account, body.string("idScheduleService"))
                if (entry.string("idActionV2") != call.param("id")) throw Refused(404, 404, "There is no such booking")
                account.home!!.getAsJsonArray("diary").remove(entry)
                return@route Reply.ok()
            }
            val services = call.store.services
            val (key, _) = services.booked(account.idUser, body.string("idScheduleService"))
            if (key.service != call.param("id")) throw Refused(404, 404, "There is no such booking")
            services.bookings.remove(key)
            Reply.ok()
        }
    }

    /** The diary's web activities (DiaryActivityActions.ACTIVITY_TO_WEB). */
    const val ACTIVITY_TO_WEB = 4

    /** The member's web activity [id] (its idV2) of her diary, or a 404. */
    private fun webActivity(account: StubStore.Account, id: String?): JsonObject =
        account.home?.getAsJsonArray("diary")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("action")?.asInt == ACTIVITY_TO_WEB && it.string("idV2") == id }
            ?: throw Refused(404, 404, "There is no such booking")

    /** The BookingException body that ServicesRepository hands to the booking screen. */
    private fun bookingError(status: Int, code: Int, message: String, actionFee: String? = null, actionCredits: String? = null) =
        Reply.json(mapOf("code" to code, "msg" to message, "message" to message, "actionFee" to actionFee, "actionCredits" to actionCredits), status)

    private fun JsonObject.without(name: String) = deepCopy().also { it.remove(name) }
}

/** A service's slot: the service, its professional and its start ("yyyy-MM-ddTHH:mm:ssZ"). */
data class SlotKey(val service: String, val staff: String, val start: String)

class ServicesStore {

    class Booking(val id: String, val idUser: Int)

    class Slot(val key: SlotKey, val end: String, val duration: Int, val staff: JsonObject, val room: JsonObject?) {
        val start get() = key.start
    }

    val categories = mutableListOf<JsonObject>()
    val services = mutableListOf<JsonObject>()
    private val weekly = mutableListOf<JsonObject>()
    val bookings = LinkedHashMap<SlotKey, Booking>()
    private var lastId = 0

    fun reseed(seed: JsonObject) {
        categories.clear(); services.clear(); weekly.clear(); bookings.clear(); lastId = 0
        seed.getAsJsonObject("services")?.let { s ->
            s.getAsJsonArray("categories").forEach { categories += it.asJsonObject }
            s.getAsJsonArray("services").forEach { services += it.asJsonObject }
            s.getAsJsonArray("slots").forEach { weekly += it.asJsonObject }
        }
    }

    fun nextId(): String = "ss-${++lastId}"

    /** The member's booking [id] with its slot, or a 404. */
    fun booked(idUser: Int, id: String?): Pair<SlotKey, Booking> =
        bookings.entries.firstOrNull { it.value.id == id && it.value.idUser == idUser }?.toPair()
            ?: throw Refused(404, 404, "There is no such booking")

    /**
     * The member's booked services as the home's diary lists them (DiaryActivityDataItem, action
     * 1 = SERVICE): the booking's id as idV2, the service's as idActionV2.
     */
    fun diary(idUser: Int): List<Map<String, Any?>> = bookings.filter { it.value.idUser == idUser }.map { (key, booking) ->
        val service = service(key.service)
        val slot = slotsOn(service, LocalDate.parse(key.start.take(10))).first { it.key == key }
        mapOf(
            "idV2" to booking.id, "idActionV2" to key.service, "action" to 1, "date" to key.start.removeSuffix("Z"),
            "id" to 0, "idAction" to 0, "duration" to slot.duration, "name" to service.string("name"),
            "staff" to "${slot.staff.string("name")} ${slot.staff.string("lastName")}", "idStaff" to key.staff,
            "room" to slot.room?.string("room"), "urlImage" to service.string("urlImage"),
        )
    }

    fun service(id: String): JsonObject =
        services.firstOrNull { it.string("id") == id } ?: throw Refused(404, 404, "No service $id")

    /** The service's weekly slots that fall on [day] (ISO days of the week, 1 = Monday). */
    fun slotsOn(service: JsonObject, day: LocalDate): List<Slot> = weekly
        .filter { it.string("service") == service.string("id") && it.getAsJsonArray("days").any { d -> d.asInt == day.dayOfWeek.value } }
        .map {
            val start = "${day}T${it.string("timeStart")}:00Z"
            val end = "${day}T${it.string("timeEnd")}:00Z"
            val staff = it.getAsJsonObject("staff")
            Slot(SlotKey(service.string("id")!!, staff.string("id")!!, start), end, it.get("duration").asInt, staff, it.getAsJsonObject("room"))
        }
}
