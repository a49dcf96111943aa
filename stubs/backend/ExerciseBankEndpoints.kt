/*
 * Stand-in for the club's backend, not part of the app: the exercise bank on
 * url_workout. The bank is versioned ("exercisesBank" in stubs/seed.json): the app sends the
 * version it holds and gets the exercises only when the bank is newer; a member sees the shared
 * exercises (idCenter 0) and those of the centre they are in, never deleted ones.
 */
package stubs

import com.google.gson.JsonObject

object ExerciseBankEndpoints {

    fun register(backend: StubBackend) {
        // ExercisesBankRepository.getExercisesVersion: exercises-bank?version=N ->
        // ExercisesBankVersions {"version", "exercises"}; 204 when the app's version is current
        backend.route("GET", "/workout/exercises-bank") { call ->
            val center = call.center(call.account())
            val held = call.query["version"]?.toIntOrNull() ?: throw Refused(400, 400, "version is missing")
            val bank = call.store.exerciseBank
            if (held >= bank.version) return@route Reply.noContent()
            val exercises = bank.exercises.filter {
                !it.get("isDeleted").asBoolean && it.get("idCenter").asInt.let { id -> id == 0 || id == center.id }
            }
            Reply.json(mapOf("version" to bank.version, "exercises" to exercises))
        }

        // AddReplaceExerciseRepository.getExercisesWithObjectiveFilter: the bank's exercises of one
        // objective that the member sees, by title
        backend.route("GET", "/workout/exercises/search") { call ->
            val center = call.center(call.account())
            val objective = call.query["objectives"]?.toIntOrNull() ?: throw Refused(400, 400, "objectives is missing")
            Reply.json(call.store.exerciseBank.exercises.filter {
                !it.get("isDeleted").asBoolean && it.get("idTypeObjetive").asInt == objective &&
                    it.get("idCenter").asInt.let { id -> id == 0 || id == center.id }
            }.sortedBy { it.get("title").asString })
        }
    }
}

/** The exercise bank and its version (ExerciseBankEndpoints), and the sports a session may hold. */
class ExerciseBankStore {
    var version = 0
    val exercises = mutableListOf<JsonObject>()
    val sports = mutableListOf<JsonObject>()

    fun reseed(seed: JsonObject) {
        exercises.clear()
        sports.clear()
        seed.getAsJsonArray("sports")?.forEach { sports += it.asJsonObject }
        val bank = seed.getAsJsonObject("exercisesBank") ?: return
        version = bank.get("version").asInt
        bank.getAsJsonArray("exercises").forEach { exercises += it.asJsonObject }
    }
}
