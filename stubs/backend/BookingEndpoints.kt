/*
 * Stand-in for the club's backend, not part of the app: the centre's timetable and the member's
 * bookings (url_base_booking). Classes are seeded per centre as weekly ones (stubs/seed.json,
 * "booking"); each class on a date is one schedule with its own id, its capacity and the members
 * who booked it. A booking is stored and then listed; a cancelled one is gone; a full class, a
 * taken seat of a class with numbered seats and a premium class that the member has not agreed to
 * pay are refused with the error body the app reads; only a member who booked a class may enter it.
 *
 * It stands in for the booking hub too (app.booking2.BookingHub, on the SignalR client): the
 * negotiate call and the long-polling transport of ASP.NET Core SignalR with its JSON hub protocol
 * (records ending in 0x1E). Once the app has joined, the hub sends it its connection id
 * (scheduleBookingBooked); a booking or cancellation sent with that id is answered 200 at once and
 * then confirmed (onConnectedAsync, scheduleBookingCanceled) or refused (scheduleBookingError, with
 * the BookingException the app reads) through the hub.
 */
package stubs

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object BookingEndpoints {

    /** The error code of a booking that the class has no place left for. */
    const val CLASS_FULL = 1010

    /** The error code of a numbered seat that is taken or not in the room. */
    const val SEAT_TAKEN = 1011

    /** The error code of a premium class that the member has not agreed to pay for. */
    const val PREMIUM = 7033

    /** The error code of a class that the member cannot enter (not booked by her). */
    const val NO_ACCESS = 7001

    /** The error code of a waiting list that cannot be joined (the app shows its message). */
    const val WAITING_LIST_REFUSED = 1030

    /** The member's state on a schedule, as the app's timetable reads it (TimetableAdapter). */
    const val STATE_BOOKABLE = 1
    const val STATE_FULL = 2
    const val STATE_BOOKED = 3
    const val STATE_WAITING_LIST = 14

    private val slashed = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    fun register(backend: StubBackend) {
        // CalendarAppRepository.getCalendarApp: the centre's classes from start to end
        backend.route("GET", "/booking/calendar") { call ->
            val account = call.account()
            val center = call.center(account)
            val start = date(call.query["start"])
            val end = date(call.query["end"])
            val booking = call.store.booking
            val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { day ->
                mapOf(
                    "dateProgram" to day.toString(),
                    "schedules" to booking.schedulesOn(center.id, day).map { booking.json(it, account.idUser) },
                )
            }.toList()
            Reply.json(mapOf("calendar" to days, "permission" to booking.permission))
        }

        // CalendarAppRepository.getCalendarBookingTypes: the centre's activity groups
        backend.route("GET", "/booking/calendar-app-types") { call ->
            call.account()
            Reply.json(call.store.booking.groups.map {
                mapOf(
                    "activityGroupCenterBasic" to mapOf("id" to it.id),
                    "activitiesGroupTranslate" to listOf(mapOf("translate" to it.name)),
                )
            })
        }

        // BookActivityRepository: books the class for the session's member; with the app's hub
        // connection id the outcome goes through the hub
        backend.route("POST", "/booking/book-activity/{id}") { call ->
            val account = call.account()
            val booking = call.store.booking
            val schedule = booking.schedule(call.param("id").toInt())
            val body = call.json().asJsonObject
            val hub = booking.hubConnection(body.string("connectionClientId"), account.idUser)
            val seat = body.get("bookedSeat")?.takeIf { !it.isJsonNull }?.asInt
            // A booking's note; a class with a room map takes the chosen place's id in it
            val note = body.get("reservationNotes")?.takeIf { !it.isJsonNull }?.asString
            try {
                when {
                    account.idUser in schedule.bookedBy -> throw Refused(409, CLASS_FULL, "You have already booked this class")
                    schedule.bookedBy.size >= schedule.template.capacity ->
                        throw Refused(409, CLASS_FULL, "There are no places left in this class")
                    // A premium class is booked once the member agrees to pay it with her credits
                    schedule.template.credits != null && body.get("forceBuyWithCredits")?.asBoolean != true ->
                        throw Refused(409, PREMIUM, "Esta clase cuesta ${schedule.template.credits} créditos")
                    // A class with numbered seats is booked on a free seat of its room
                    schedule.template.seatByRow != null &&
                        (seat == null || seat !in 1..schedule.template.capacity || seat in schedule.seats.values) ->
                        throw Refused(409, SEAT_TAKEN, "Choose a free place")
                    schedule.template.placeMap != null && (note !in BookingStore.positionIds(schedule.template.placeMap) ||
                        note in schedule.places.values) ->
                        throw Refused(409, SEAT_TAKEN, "Choose a free place")
                }
                schedule.bookedBy += account.idUser
                if (schedule.template.seatByRow != null) schedule.seats[account.idUser] = seat!!
                if (note != null) schedule.notes[account.idUser] = note
                if (schedule.template.placeMap != null) schedule.places[account.idUser] = note!!
                schedule.waitingList.remove(account.idUser)
                hub?.send(call, "onConnectedAsync", mapOf("idSchedule" to schedule.id, "bookingState" to STATE_BOOKED))
            } catch (refused: Refused) {
                hub ?: throw refused
                val error = mutableMapOf<String, Any>("code" to refused.code, "msg" to refused.message, "message" to refused.message)
                // The premium class's ways to pay: a fee, or the credits
                if (refused.code == PREMIUM) error += mapOf("actionFee" to "Pagar la clase", "actionCredits" to "Comprar créditos")
                hub.send(call, "scheduleBookingError", StubBackend.gson.toJson(error))
            }
            Reply.ok()
        }

        // CancelActivityRepository: cancels the member's booking of the schedule
        backend.route("POST", "/booking/delete-booking/{id}") { call ->
            val account = call.account()
            val schedule = call.store.booking.schedule(call.param("id").toInt())
            // The cancellation goes through the member's hub connection of the id sent with it
            val hub = call.store.booking.hubConnection(call.json().asJsonObject.string("connectionClientId"), account.idUser)
            if (!schedule.bookedBy.remove(account.idUser)) throw Refused(404, 404, "You have no booking in this class")
            schedule.seats.remove(account.idUser)
            schedule.places.remove(account.idUser)
            schedule.notes.remove(account.idUser)
            hub?.send(call, "scheduleBookingCanceled", schedule.id.toString())
            Reply.ok()
        }

        // BookingHub: negotiate, then the long-polling transport (GET polls, POST sends, DELETE stops)
        backend.route("POST", "/signalr/hub/negotiate") { call ->
            val account = call.store.accountOfSession(call.header("Authorization").orEmpty())
                ?: throw Refused(401, 401, "The session has expired")
            val connection = call.store.booking.openHub(account.idUser)
            Reply.json(
                mapOf(
                    "connectionId" to connection.id,
                    "connectionToken" to connection.token,
                    "negotiateVersion" to 1,
                    "availableTransports" to listOf(mapOf("transport" to "LongPolling", "transferFormats" to listOf("Text"))),
                )
            )
        }

        backend.route("GET", "/signalr/hub") { call ->
            val connection = call.store.booking.hubByToken(call.query["id"]) ?: return@route Reply.noContent()
            // The first poll only opens the transport; later ones wait a while for messages,
            // leaving the store to other requests meanwhile
            if (connection.polled) {
                val deadline = System.currentTimeMillis() + HUB_POLL_MILLIS
                while (connection.outbox.isEmpty() && !connection.closed && System.currentTimeMillis() < deadline) {
                    (call.store as Object).wait(deadline - System.currentTimeMillis())
                }
            }
            connection.polled = true
            if (connection.closed) return@route Reply.noContent()
            Reply(200, connection.outbox.joinToString("").also { connection.outbox.clear() })
        }

        backend.route("POST", "/signalr/hub") { call ->
            val connection = call.store.booking.hubByToken(call.query["id"]) ?: throw Refused(404, 404, "No such connection")
            call.body.split(RECORD).filter { it.isNotBlank() }.forEach { record ->
                val message = com.google.gson.JsonParser.parseString(record).asJsonObject
                when {
                    // The handshake: the JSON protocol is the one this hub speaks
                    !connection.joined -> {
                        connection.joined = true
                        connection.outbox += if (message.string("protocol") == "json") "{}$RECORD" else "{\"error\":\"Only the json protocol\"}$RECORD"
                        connection.send(call, "scheduleBookingBooked", connection.id)
                    }
                    message.get("type")?.asInt == CLOSE -> connection.closed = true
                }
            }
            (call.store as Object).notifyAll()
            Reply(200, "")
        }

        backend.route("DELETE", "/signalr/hub") { call ->
            call.store.booking.hubByToken(call.query["id"])?.closed = true
            (call.store as Object).notifyAll()
            Reply(200, "")
        }

        // BookingPlacesRepository: the numbered seats of a class, by row (0 free, 1 taken, 2 the member's)
        backend.route("GET", "/booking/booking-places/{id}") { call ->
            val account = call.account()
            val schedule = call.store.booking.schedule(call.param("id").toInt())
            // A room map: its places, each free (0), taken (1) or the member's (2)
            schedule.template.placeMap?.let { map ->
                val placeMap = map.deepCopy()
                placeMap.getAsJsonArray("positions").map { it.asJsonObject }.forEach { position ->
                    val holder = schedule.places.entries.firstOrNull { it.value == position.string("id") }?.key
                    position.addProperty("state", when (holder) { null -> 0; account.idUser -> 2; else -> 1 })
                }
                return@route Reply.json(mapOf("bookingPlaceNumbered" to null, "bookingPlaceMap" to placeMap))
            }
            val seatByRow = schedule.template.seatByRow
                ?: return@route Reply.json(mapOf("bookingPlaceNumbered" to null, "bookingPlaceMap" to null))
            val rows = (1..schedule.template.capacity).map { seat ->
                val holder = schedule.seats.entries.firstOrNull { it.value == seat }?.key
                mapOf("seat" to seat, "state" to when (holder) { null -> 0; account.idUser -> 2; else -> 1 })
            }.chunked(seatByRow)
            Reply.json(mapOf("bookingPlaceNumbered" to rows, "bookingPlaceMap" to null))
        }

        // ValidateAccessRepository: entering a class; only the member who booked it may
        backend.route("POST", "/booking/access-member/{id}/{idUser}") { call ->
            val account = call.account(call.param("idUser"))
            val schedule = call.store.booking.schedule(call.param("id").toInt())
            if (account.idUser !in schedule.bookedBy) throw Refused(403, NO_ACCESS, "You have not booked this class")
            Reply.ok()
        }

        // ReservationHistoryRepository: the member's bookings, by day
        backend.route("GET", "/booking/reservations-history-app") { call ->
            val account = call.account()
            val booking = call.store.booking
            val days = booking.schedules.values.filter { account.idUser in it.bookedBy }
                .groupBy { it.date }.toSortedMap()
                .map { (day, schedules) ->
                    mapOf(
                        "dateProgram" to day.toString(),
                        "schedules" to schedules.sortedBy { it.template.timeStart }.map { booking.json(it, account.idUser) },
                    )
                }
            Reply.json(mapOf("calendar" to days))
        }

        // FavoriteActivitiesRepository, AssignFavoriteActivitiesRepository, DeleteFavoriteActivitiesRepository
        backend.route("GET", "/booking/favorite-activities") { call ->
            val account = call.account()
            Reply.json(call.store.booking.favoritesOf(account.idUser).map { mapOf("idActivity" to it, "idMember" to account.idUser) })
        }

        backend.route("POST", "/booking/assign-favorite-activities/{id}") { call ->
            val account = call.account()
            val idActivity = call.param("id").toInt()
            if (call.store.booking.templates.none { it.activity.get("id").asInt == idActivity }) {
                throw Refused(404, 404, "No activity $idActivity")
            }
            call.store.booking.favoritesOf(account.idUser) += idActivity
            Reply.json(mapOf("idActivity" to idActivity, "idMember" to account.idUser))
        }

        backend.route("DELETE", "/booking/delete-favorite-activities/{id}") { call ->
            val account = call.account()
            call.store.booking.favoritesOf(account.idUser) -= call.param("id").toInt()
            Reply.ok()
        }

        // WaitingListRepository: only a full class that the member has not booked has a waiting list
        backend.route("POST", "/booking/add-to-waiting-list") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            val schedule = call.store.booking.schedule(body.get("idSchedule")?.asInt ?: throw Refused(400, 400, "No class given"))
            if (account.idUser in schedule.bookedBy || schedule.bookedBy.size < schedule.template.capacity) {
                throw Refused(409, WAITING_LIST_REFUSED, "This class still has places: book it instead")
            }
            schedule.waitingList[account.idUser] = body.get("bookingWaitType")?.asInt ?: 0
            Reply.ok()
        }

        backend.route("DELETE", "/booking/cancel-to-waiting-list/{id}") { call ->
            val account = call.account()
            val schedule = call.store.booking.schedule(call.param("id").toInt())
            if (schedule.waitingList.remove(account.idUser) == null) throw Refused(404, 404, "You are not on this waiting list")
            Reply.ok()
        }
    }

    /** The record separator of SignalR's JSON hub protocol, and its close message type. */
    private const val RECORD = "\u001e"
    private const val CLOSE = 7

    /** How long a poll waits for the hub's next message. */
    private const val HUB_POLL_MILLIS = 2_000L

    private fun BookingStore.HubConnection.send(call: Call, target: String, argument: Any) {
        outbox += StubBackend.gson.toJson(mapOf("type" to 1, "target" to target, "arguments" to listOf(argument))) + RECORD
        (call.store as Object).notifyAll()
    }

    private fun date(value: String?): LocalDate = try {
        LocalDate.parse(value, slashed)
    } catch (e: Exception) {
        throw Refused(400, 400, "Dates are yyyy/MM/dd")
    }
}

/** The timetable's data: the weekly classes of each centre and what members booked. */
class BookingStore {

    /** A weekly class of a centre; [days] are ISO days of the week (1 = Monday). */
    class Template(
        val id: Int,
        val center: Int,
        val days: List<Int>,
        val timeStart: String,
        val timeEnd: String,
        val capacity: Int,
        val activity: JsonObject,
        val room: JsonObject,
        val staff: JsonObject?,
        /** Members who book this class every week (they hold a place on each date). */
        val regulars: List<Int>?,
        /** Numbered seats, this many a row; null for a class without them. */
        val seatByRow: Int?,
        /** The room's map (BookingPlaceMap: map, positions, items) of a class booked on a place of it. */
        val placeMap: JsonObject?,
        /** The credits a premium class costs; null for a class in the membership. */
        val credits: Int?,
        /** The link of a class that is streamed; its access opens once it is booked. */
        val urlStreaming: String?,
        /** The workout template (its idV2) that a class is trained with; its access opens once it is booked. */
        val workout: String? = null,
    )

    class Group(val id: Int, val name: String)

    /** One class on one date. */
    class Schedule(val id: Int, val template: Template, val date: LocalDate) {
        val bookedBy = mutableListOf<Int>()
        /** Members on the waiting list, with their mode (0 automatic, 1 notification). */
        val waitingList = LinkedHashMap<Int, Int>()
        /** The numbered seat of each member who booked one. */
        val seats = HashMap<Int, Int>()
        /** The place on the room map of each member who booked one, by its id. */
        val places = HashMap<Int, String>()
        /** The note that each member booked with. */
        val notes = HashMap<Int, String>()
    }

    /** An app's connection to the booking hub: what it has not polled yet. */
    class HubConnection(val id: String, val token: String, val idUser: Int) {
        val outbox = mutableListOf<String>()
        var polled = false
        var joined = false
        var closed = false
    }

    private class Seed(val groups: List<Group>, val classes: List<Template>, val permission: JsonObject)

    lateinit var groups: List<Group>
        private set
    lateinit var templates: List<Template>
        private set
    lateinit var permission: JsonObject
        private set

    /** The schedules handed out so far, by id; a schedule's id stays the same for the run. */
    val schedules = LinkedHashMap<Int, Schedule>()
    private val favorites = HashMap<Int, MutableSet<Int>>()
    private val hubConnections = mutableListOf<HubConnection>()

    fun openHub(idUser: Int): HubConnection =
        HubConnection(java.util.UUID.randomUUID().toString(), java.util.UUID.randomUUID().toString(), idUser)
            .also { hubConnections += it }

    fun hubByToken(token: String?): HubConnection? = hubConnections.firstOrNull { it.token == token && !it.closed }

    /** The member's open hub connection of that id, through which the outcome goes; null if none. */
    fun hubConnection(id: String?, idUser: Int): HubConnection? =
        hubConnections.firstOrNull { it.id == id && it.idUser == idUser && !it.closed && it.joined }

    fun reseed(seed: JsonObject) {
        val data = StubBackend.gson.fromJson(seed.getAsJsonObject("booking"), Seed::class.java)
        groups = data.groups
        templates = data.classes
        permission = data.permission
        schedules.clear()
        favorites.clear()
        hubConnections.forEach { it.closed = true }
        hubConnections.clear()
    }

    fun favoritesOf(idUser: Int): MutableSet<Int> = favorites.getOrPut(idUser) { linkedSetOf() }

    /** The centre's classes on [day], in start order, each with a stable schedule id. */
    fun schedulesOn(center: Int, day: LocalDate): List<Schedule> =
        templates.filter { it.center == center && day.dayOfWeek.value in it.days }
            .sortedBy { it.timeStart }
            .map { template ->
                schedules.values.firstOrNull { it.template === template && it.date == day }
                    ?: Schedule(schedules.size + 1, template, day).also { schedule ->
                        template.regulars?.let { schedule.bookedBy += it }
                        // Regulars of a class with numbered seats hold its first seats
                        if (template.seatByRow != null) template.regulars?.forEachIndexed { i, member -> schedule.seats[member] = i + 1 }
                        // and those of a class with a room map its first places
                        template.placeMap?.let { map -> template.regulars?.zip(positionIds(map))?.forEach { (member, place) -> schedule.places[member] = place } }
                        schedules[schedule.id] = schedule
                    }
            }

    companion object {
        fun positionIds(placeMap: JsonObject): List<String> =
            placeMap.getAsJsonArray("positions").map { it.asJsonObject }
                .filter { it.get("isEnabled").asBoolean }.map { it.get("id").asString }
    }

    fun schedule(id: Int): Schedule = schedules[id] ?: throw Refused(404, 404, "No class $id")

    /** The schedule as the app reads it (Schedule), with [idUser]'s booking state. */
    fun json(schedule: Schedule, idUser: Int): Map<String, Any?> {
        val template = schedule.template
        val booked = schedule.bookedBy.size
        val state = when {
            idUser in schedule.bookedBy -> BookingEndpoints.STATE_BOOKED
            idUser in schedule.waitingList -> BookingEndpoints.STATE_WAITING_LIST
            booked >= template.capacity -> BookingEndpoints.STATE_FULL
            else -> BookingEndpoints.STATE_BOOKABLE
        }
        return mapOf(
            "id" to schedule.id,
            "activity" to template.activity,
            "bookingInfo" to mapOf(
                "bookedPlaces" to booked, "idSchedule" to schedule.id,
                "isAccessOpen" to (state == BookingEndpoints.STATE_BOOKED && (template.urlStreaming != null || template.workout != null)),
                "isCustomAccessConfiguration" to false, "isCustomUrl" to false, "isNumberedSeat" to (template.seatByRow != null || template.placeMap != null),
                "isReservable" to (state == BookingEndpoints.STATE_BOOKABLE), "isStreaming" to (template.urlStreaming != null),
                "maxSeatOnline" to 0, "mustStartByStaff" to false, "seatByRow" to (template.seatByRow ?: 0),
                "urlStreaming" to template.urlStreaming,
                "isPayment" to (template.credits != null), "amountCredits" to (template.credits ?: 0),
                "idWorkout" to template.workout, "isWorkout" to (template.workout != null),
            ),
            "bookingState" to state,
            // The text of the row's action button: book the class, or cancel its booking
            "bookingStateText" to when (state) {
                BookingEndpoints.STATE_BOOKABLE -> "Reservar"
                BookingEndpoints.STATE_BOOKED -> "Cancelar reserva"
                else -> null
            },
            "orderBookingWaitText" to null,
            "capacityAssistant" to template.capacity,
            "timeStart" to template.timeStart,
            "timeEnd" to template.timeEnd,
            "duration" to java.time.Duration.between(
                java.time.LocalTime.parse(template.timeStart), java.time.LocalTime.parse(template.timeEnd)
            ).toMinutes(),
            "room" to template.room,
            "staff" to template.staff,
            "scaleDifficulty" to null,
        )
    }
}
