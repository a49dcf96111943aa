/*
 * Stand-in for the club's backend, not part of the app: the gym machines' integration
 * (MachinesRepository). A member logs in to a machine with the QR code on it (its serial number
 * and code, the centre's public token and the workout the exercises go to); the machines are
 * devices, so each one in the seed ("gymMachines") stands with the exercise and series it records
 * for the member logged in to it. Those recorded exercises are what the app asks for
 * (exists-workout-integration) and brings into the workout (search-workout-integration), for the
 * workout they were recorded for (WorkoutMobileOrigin's id: 0 assigned, 1 created, 2 booking).
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object MachineEndpoints {

    fun register(backend: StubBackend) {
        // QRMachineRequest: a machine of the member's centre whose QR code matches logs her in, and
        // what it records goes to the workout that the request names; another code is refused
        backend.route("POST", "/workout-foreign/login-qr-machine") { call ->
            val account = call.account()
            val request = call.json().asJsonObject
            val machine = call.store.machines.machines.firstOrNull {
                it.string("serialNumber") == request.string("serialNumber") && it.string("qrGuid") == request.string("qrGuid")
            } ?: throw Refused(404, 404, "No machine answers to this QR code")
            val token = request.getAsJsonObject("machineCenterInfo")?.string("publicToken")
            if (token != call.store.center(machine.get("idCenter").asInt).publicToken ||
                account.centers.none { it.id == machine.get("idCenter").asInt }
            ) throw Refused(403, 403, "The machine belongs to another centre")
            val origin = request.get("workoutMobileOrigin")?.asInt ?: 0
            call.store.machines.record(account.idUser, origin, machine)
            Reply.ok()
        }
        // BooleanResponse: whether the machines recorded exercises for the member's workout of {origin}
        backend.route("GET", "/workout-v2/exists-workout-integration/{origin}") { call ->
            val found = call.recorded()
            Reply.json(mapOf("value" to (found.size() > 0)))
        }
        // The recorded exercises, as the workout's items (WorkoutBlockDetail)
        backend.route("GET", "/workout-v2/search-workout-integration/{origin}") { call -> Reply.json(call.recorded()) }
    }

    /** What the machines recorded for the member and the path's origin, of one exercise when ?idExercise= names it. */
    private fun Call.recorded(): JsonArray {
        val idUser = account().idUser
        val origin = param("origin").toIntOrNull() ?: throw Refused(400, 400, "Unknown workout origin")
        val idExercise = query["idExercise"]?.toIntOrNull()
        return JsonArray().apply {
            store.machines.recorded(idUser, origin)
                .filter { idExercise == null || it.get("idExercise").asInt == idExercise }
                .forEach { add(it.deepCopy()) }
        }
    }
}

/** The centres' gym machines and the exercises they recorded for each member and workout origin. */
class MachineStore {

    val machines = mutableListOf<JsonObject>()
    private val records = LinkedHashMap<Pair<Int, Int>, MutableList<JsonObject>>()

    fun reseed(seed: JsonObject) {
        machines.clear(); records.clear()
        seed.getAsJsonArray("gymMachines")?.forEach { machines += it.asJsonObject.deepCopy() }
    }

    /** The member uses [machine]: its exercise joins what was recorded for her workout of [origin]. */
    fun record(idUser: Int, origin: Int, machine: JsonObject) {
        records.getOrPut(idUser to origin) { mutableListOf() } += machine.getAsJsonObject("exercise").deepCopy()
    }

    fun recorded(idUser: Int, origin: Int): List<JsonObject> = records[idUser to origin].orEmpty()
}
