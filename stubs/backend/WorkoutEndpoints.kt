/*
 * Stand-in for the club's backend, not part of the app: the workout library on url_workout (v1,
 * routines) and url_base_workout_V2 (workouts, programs, tags). The centre's templates and the
 * members' own workouts are in stubs/seed.json ("workoutCatalog", "workoutTags"); a member sees
 * the centre's templates and their own, marks them favourite, deletes their own, and assigns a
 * template to themself, which becomes a workout of theirs that they can open.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object WorkoutEndpoints {

    fun register(backend: StubBackend) {
        // WorkoutV2Repository.getSelfAssignedWorkoutList / getSelfAssignedRoutineList and
        // WorkoutProgramsRepository.getSelfAssignedList: the library of one kind (2 workouts,
        // 1 routines, 3 programs) that the member sees in their centre
        backend.route("GET", "/workout-v2/self-assigned-workout-list") { call -> Reply.json(call.library(WorkoutStore.WORKOUT)) }
        backend.route("GET", "/workout/self-assigned-routine-list") { call -> Reply.json(call.library(WorkoutStore.ROUTINE)) }
        backend.route("GET", "/workout-v2/self-assigned-programs-list") { call -> Reply.json(call.library(WorkoutStore.PROGRAM)) }

        // WorkoutV2Repository.setFavoriteWorkout: WorkoutFavoriteConfig {"isFavorite": ...}
        backend.route("PUT", "/workout-v2/favorite-workout/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            val favorite = call.json().asJsonObject.get("isFavorite")?.asBoolean
                ?: throw Refused(400, 400, "isFavorite is missing")
            call.store.workout.setFavorite(item, call.account().idUser, favorite)
            Reply.ok()
        }

        // WorkoutProgramsRepository.setProgramFavorite: BasicValueBoolean {"value": ...}
        backend.route("PUT", "/workout-v2/favorites-in-program/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            val favorite = call.json().asJsonObject.get("value")?.asBoolean ?: throw Refused(400, 400, "value is missing")
            call.store.workout.setFavorite(item, call.account().idUser, favorite)
            Reply.ok()
        }

        // WorkoutV2Repository.getTagsList
        backend.route("GET", "/workout-v2/tags-list") { call ->
            call.account()
            Reply.json(call.store.workout.tags)
        }

        // WorkoutV2Repository.deleteMyWorkout and WorkoutProgramsRepository.deleteProgram (the
        // member's own program): only what the member saved can go; a centre template is refused
        backend.route("DELETE", "/workout-v2/delete-myworkout/{id}") { call -> call.deleteOwn(call.param("id")) }
        backend.route("DELETE", "/workout-v2/delete-my-program/{id}") { call -> call.deleteOwn(call.param("id")) }

        // WorkoutV2Repository.getWorkoutTemplateInfo: a template with its blocks (WorkoutDataDto)
        backend.route("GET", "/workout-v2/workout-template-info/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            Reply.json(call.store.workout.workoutData(item, item.get("idV2").asString, call.account().idUser))
        }

        // WorkoutV2Repository.selfAssignedWorkout: the template becomes a workout of the member,
        // answered with its id (ResponseWorkoutId); it replaces the workout they had assigned
        backend.route("POST", "/workout-v2/self-assigned-workout/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            if (item.get("type").asInt != WorkoutStore.WORKOUT) throw Refused(400, 400, "Only a workout can be assigned")
            Reply.json(mapOf("value" to call.store.workout.assign(call.account().idUser, item)))
        }

        // WorkoutProgramsRepository.getWorkoutProgram: a program with its events (WorkoutProgramDto)
        backend.route("GET", "/workout-v2/assigned-program/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            val program = item.getAsJsonObject("program") ?: throw Refused(404, 404, "${call.param("id")} is no program")
            Reply.json(JsonObject().apply {
                addProperty("name", item.get("name").asString)
                item.get("description")?.let { add("description", it) }
                addProperty("imageUrl", item.get("image")?.asString ?: "")
                add("details", program.getAsJsonObject("details"))
            })
        }

        // WorkoutProgramsRepository.assignProgram: the program is assigned to the member (it
        // replaces what they had assigned), answered with its name (BasicValue)
        backend.route("POST", "/workout-v2/assign-program/{id}") { call ->
            val item = call.visibleItem(call.param("id"))
            if (item.get("type").asInt != WorkoutStore.PROGRAM) throw Refused(400, 400, "Only a program can be assigned")
            call.store.workout.assign(call.account().idUser, item)
            Reply.json(mapOf("value" to item.get("name").asString))
        }

        // WorkoutProgramsRepository.getProgramDetails: the member's assigned program (with the
        // state of each event) by its id, or a template of the library by its idV2
        backend.route("GET", "/workout-v2/program-template/{id}") { call ->
            val item = call.assignedProgram(call.param("id"))?.template ?: call.visibleItem(call.param("id"))
            Reply.json(WorkoutStore.programDto(item, call.param("id")))
        }

        // WorkoutProgramsRepository.validateEvent: EventValidateConfig {"id": event, "type": state,
        // "cancellationReason": ...}; the event of the member's program takes the new state
        backend.route("POST", "/workout-v2/validate-event-in-program/{id}") { call ->
            val program = call.assignedProgram(call.param("id")) ?: throw Refused(404, 404, "No program ${call.param("id")} of the member")
            val body = call.json().asJsonObject
            val event = WorkoutStore.programEvent(program.template, body.get("id")?.asString)
                ?: throw Refused(404, 404, "No event ${body.get("id")} in the program")
            event.addProperty("idState", body.get("type")?.asInt ?: throw Refused(400, 400, "type is missing"))
            event.addProperty("dateState", dateTimeNow())
            body.get("cancellationReason")?.takeIf { !it.isJsonNull }?.let { event.add("idCancellationReason", it) }
            Reply.ok()
        }

        // WorkoutProgramsRepository.saveProgramItemDetails: ProgramItemDetailsDto; the member's
        // notes, duration, date and distance of one event
        backend.route("POST", "/workout-v2/update-event-in-program/{id}") { call ->
            val program = call.assignedProgram(call.param("id")) ?: throw Refused(404, 404, "No program ${call.param("id")} of the member")
            val body = call.json().asJsonObject
            val event = WorkoutStore.programEvent(program.template, body.get("id")?.asString)
                ?: throw Refused(404, 404, "No event ${body.get("id")} in the program")
            listOf("anotations", "duration", "dateTimeStarts", "distance", "distanceType")
                .forEach { name -> body.get(name)?.let { event.add(name, it) } }
            Reply.ok()
        }

        // WorkoutProgramsRepository.getEventDetails: one event of the member's program
        // (ProgramItemDetailsDto), as the profile's calendar opens it (its detail type aside)
        backend.route("GET", "/workout-v2/program-event-detail/{item}/{program}/{type}") { call ->
            val program = call.assignedProgram(call.param("program")) ?: throw Refused(404, 404, "No program ${call.param("program")} of the member")
            Reply.json(WorkoutStore.programEvent(program.template, call.param("item"))
                ?: throw Refused(404, 404, "No event ${call.param("item")} in the program"))
        }

        // WorkoutProgramsRepository.finalizeProgram: the member's program is finished
        backend.route("POST", "/workout-v2/finalize-program/{id}") { call ->
            val program = call.assignedProgram(call.param("id")) ?: throw Refused(404, 404, "No program ${call.param("id")} of the member")
            program.template.addProperty("finalized", true)
            Reply.ok()
        }

        // WorkoutV2Repository.saveWorkoutToMyWorkouts and WorkoutProgramsRepository.saveWorkoutTemplate:
        // MyWorkoutTemplate {"name", "isFavorite", "base64photo"}; the member's assigned workout or
        // program (or a template they see) becomes a workout of their own under that name
        backend.route("POST", "/workout-v2/save-to-my-workouts/{id}") { call -> call.saveOwn(call.param("id"), WorkoutStore.WORKOUT) }
        backend.route("POST", "/workout-v2/save-programs-in-my-workouts/{id}") { call -> call.saveOwn(call.param("id"), WorkoutStore.PROGRAM) }

        // WorkoutV2Repository.getWorkoutInfo: a workout assigned to the member
        backend.route("GET", "/workout-v2/workout-info/{id}") { call ->
            val id = call.param("id")
            // A workout of the member's assigned program is read from its template, as the program lists it
            call.programWorkout(id)?.let { return@route Reply.json(call.store.workout.workoutData(it, id, call.account().idUser)) }
            val assigned = call.ownAssigned(id)
            Reply.json(call.store.workout.workoutData(assigned.template, assigned.id, assigned.idUser))
        }

        // WorkoutV2Repository.setUpdateWorkout: the session's blocks as they stand (done, cancelled, edited)
        backend.route("PUT", "/workout-v2/update-workout/{id}") { call ->
            val blocks = call.json() as? JsonArray ?: throw Refused(400, 400, "The blocks are missing")
            call.ownAssigned(call.param("id")).template.add("blocks", blocks)
            Reply.ok()
        }

        // WorkoutV2Repository.deleteExerciseToSuperSerie: the exercise leaves the super serie of the member's workout that holds it
        backend.route("DELETE", "/workout-v2/delete-exercise-super-serie/{idWorkoutDetail}") { call ->
            val id = call.param("idWorkoutDetail")
            val idUser = call.account().idUser
            val removed = call.store.workout.assigned.filter { it.idUser == idUser }.any { assigned ->
                assigned.template.getAsJsonArray("blocks")?.any { block ->
                    block.asJsonObject.getAsJsonArray("details")?.removeAll { it.asJsonObject.get("idWorkoutDetail")?.asString == id } == true
                } == true
            }
            if (!removed) throw Refused(404, 404, "No exercise $id in a super serie of the member's workouts")
            Reply.ok()
        }

        // WorkoutV2Repository.setValidateWorkout: WorkoutValidateConfig {"allExercises": ..., "rating": ...}
        backend.route("PUT", "/workout-v2/validate-workout/{id}") { call ->
            val template = call.ownAssigned(call.param("id")).template
            val rating = call.json().asJsonObject.get("rating")?.takeIf { !it.isJsonNull }
            if (rating != null && rating.asInt !in 1..5) throw Refused(400, 400, "The rating goes from 1 to 5")
            template.addProperty("validated", true)
            rating?.let { template.add("rating", it) }
            Reply.ok()
        }
    }

    private fun Call.library(type: Int): List<JsonObject> {
        val account = account()
        val center = center(account)
        return store.workout.visible(account.idUser, center.id).filter { it.get("type").asInt == type }
            .map { store.workout.listItem(it, account.idUser) }
    }

    /** The workout [id] assigned to the member who calls; another's or an unknown one is refused. */
    private fun Call.ownAssigned(id: String): WorkoutStore.Assigned {
        val idUser = account().idUser
        return store.workout.assigned.firstOrNull { it.id == id && it.idUser == idUser }
            ?: throw Refused(404, 404, "No workout $id of the member")
    }

    private fun Call.programWorkout(idWorkout: String): JsonObject? {
        val idUser = account().idUser
        val inProgram = store.workout.assigned.any { assigned ->
            assigned.idUser == idUser && assigned.template.getAsJsonObject("program")?.getAsJsonObject("details")
                ?.getAsJsonArray("workouts")?.any { it.asJsonObject.get("idWorkout")?.asString == idWorkout } == true
        }
        return if (inProgram) visibleItem(idWorkout) else null
    }

    private fun Call.assignedProgram(id: String): WorkoutStore.Assigned? {
        val idUser = account().idUser
        return store.workout.assigned.firstOrNull { it.id == id && it.idUser == idUser && it.template.has("program") }
    }

    private fun Call.visibleItem(idV2: String): JsonObject {
        val account = account()
        return store.workout.visible(account.idUser, center(account).id).firstOrNull { it.get("idV2").asString == idV2 }
            ?: throw Refused(404, 404, "No workout $idV2")
    }

    private fun Call.saveOwn(id: String, type: Int): Reply {
        val account = account()
        val source = store.workout.assigned.firstOrNull { it.id == id && it.idUser == account.idUser }?.template
            ?: visibleItem(id)
        if (source.get("type").asInt != type) throw Refused(400, 400, "$id is no ${if (type == WorkoutStore.PROGRAM) "program" else "workout"}")
        val body = json().asJsonObject
        val name = body.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (name.isEmpty()) throw Refused(400, 400, "The name is missing")
        store.workout.saveOwn(source, account.idUser, name, body.get("isFavorite")?.asBoolean ?: false,
            body.get("base64photo")?.takeIf { !it.isJsonNull }?.asString)
        return Reply.ok()
    }

    private fun Call.deleteOwn(idV2: String): Reply {
        val item = visibleItem(idV2)
        if (item.get("idUser")?.asInt != account().idUser) throw Refused(403, 403, "Only the member's own workouts can be deleted")
        store.workout.catalog.remove(item)
        return Reply.ok()
    }
}

/** The centres' templates and the members' own workouts, and the workouts assigned to members. */
class WorkoutStore {

    class Assigned(val id: String, val idUser: Int, val template: JsonObject)

    val catalog = mutableListOf<JsonObject>()
    val tags = mutableListOf<JsonObject>()
    val assigned = mutableListOf<Assigned>()
    private var nextAssigned = 1

    fun reseed(seed: JsonObject) {
        catalog.clear(); tags.clear(); assigned.clear(); nextAssigned = 1
        seed.getAsJsonArray("workoutCatalog")?.forEach { catalog += it.asJsonObject.deepCopy() }
        seed.getAsJsonArray("workoutTags")?.forEach { tags += it.asJsonObject }
        // Programs already assigned to members, with the state their events are in
        seed.getAsJsonArray("workoutAssigned")?.forEach { entry ->
            val seeded = entry.asJsonObject
            val template = catalog.first { it.get("idV2").asString == seeded.get("idV2").asString }.deepCopy()
            seeded.getAsJsonObject("states")?.entrySet()?.forEach { (idEvent, state) ->
                programEvent(template, idEvent)?.add("idState", state)
            }
            assigned += Assigned(seeded.get("id").asString, seeded.get("idUser").asInt, template)
        }
    }

    /** The centre's templates and the member's own items; another member's own items stay hidden. */
    fun visible(idUser: Int, idCenter: Int): List<JsonObject> = catalog.filter {
        it.get("idCenter").asInt == idCenter && (it.get("idUser") == null || it.get("idUser").asInt == idUser)
    }

    private fun isFavorite(item: JsonObject, idUser: Int) =
        item.getAsJsonArray("isFavoriteOf").any { it.asInt == idUser }

    fun setFavorite(item: JsonObject, idUser: Int, favorite: Boolean) {
        val others = item.getAsJsonArray("isFavoriteOf").map { it.asInt }.filter { it != idUser }
        item.add("isFavoriteOf", JsonArray().apply {
            others.forEach { add(it) }
            if (favorite) add(idUser)
        })
    }

    /** A SelfAssignedWorkoutListItem as the member sees it. */
    fun listItem(item: JsonObject, idUser: Int) = JsonObject().apply {
        listOf("id", "idV2", "type", "name", "description", "image", "tags", "idObjective", "objectiveName")
            .forEach { name -> item.get(name)?.let { add(name, it) } }
        addProperty("isFavorite", isFavorite(item, idUser))
        addProperty("isMemberTemplate", item.get("idUser") != null)
    }

    /** A WorkoutDataDto of a template's blocks under the id the app opens it by. */
    fun workoutData(item: JsonObject, id: String, idUser: Int) = JsonObject().apply {
        addProperty("idWorkout", id)
        addProperty("name", item.get("name").asString)
        item.get("description")?.let { add("description", it) }
        item.get("image")?.let { add("urlImage", it) }
        addProperty("userFavorite", isFavorite(item, idUser))
        add("workoutBlockDetails", item.getAsJsonArray("blocks")?.deepCopy() ?: JsonArray())
    }

    /** A copy of [template] that belongs to the member, under their name, photo and favourite. */
    fun saveOwn(template: JsonObject, idUser: Int, name: String, favorite: Boolean, base64photo: String?): JsonObject {
        val id = (catalog.maxOfOrNull { it.get("id").asInt } ?: 0) + 1
        return template.deepCopy().apply {
            addProperty("id", id)
            addProperty("idV2", (if (get("type").asInt == PROGRAM) "p-" else "w-") + id)
            addProperty("idUser", idUser)
            addProperty("name", name)
            base64photo?.let { addProperty("image", "data:image/jpeg;base64," + it.replace("\n", "")) }
            add("isFavoriteOf", JsonArray().apply { if (favorite) add(idUser) })
        }.also { catalog += it }
    }

    fun assign(idUser: Int, template: JsonObject): String {
        assigned.removeAll { it.idUser == idUser }
        return "aw-${nextAssigned++}".also { assigned += Assigned(it, idUser, template.deepCopy()) }
    }

    companion object {
        private val programKinds = listOf("workouts", "activities", "sports", "virtualEvents")

        /** An event of a program (an item of its workouts, activities, sports or virtual events). */
        fun programEvent(item: JsonObject, idEvent: String?): JsonObject? {
            val details = item.getAsJsonObject("program")?.getAsJsonObject("details") ?: return null
            return programKinds.flatMap { kind -> details.getAsJsonArray(kind)?.map { it.asJsonObject }.orEmpty() }
                .firstOrNull { it.get("id")?.asString == idEvent }
        }

        /** A WorkoutProgramDto of a program item. */
        fun programDto(item: JsonObject, id: String) = JsonObject().apply {
            val program = item.getAsJsonObject("program") ?: throw Refused(404, 404, "$id is no program")
            addProperty("name", item.get("name").asString)
            item.get("description")?.let { add("description", it) }
            addProperty("imageUrl", item.get("image")?.asString ?: "")
            add("details", program.getAsJsonObject("details"))
        }

        const val ROUTINE = 1
        const val WORKOUT = 2
        const val PROGRAM = 3
    }
}
