/*
 * Stand-in for the club's backend, not part of the app: a free workout that the member recorded
 * (CreateWorkoutActivity) on url_base_workout_V2. Finishing it stores it as a
 * workout of the member's, under the session's name and with its items; the app then saves it to
 * "my workouts" through save-to-my-workouts/{id} (WorkoutEndpoints), as a finished assigned one.
 */
package stubs

import com.google.gson.JsonObject

object WorkoutEditorEndpoints {

    fun register(backend: StubBackend) {
        // WorkoutV2Repository.finishWorkoutInCreateWorkout: FinishWorkoutInCreateWorkout (the
        // session's name as its id, its items) -> ResponseWorkoutId of the stored workout
        backend.route("POST", "/workout-v2/finish-workout-in-create-workout") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            val name = body.get("id")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
            val details = body.getAsJsonArray("details")
            if (name.isEmpty()) throw Refused(400, 400, "The workout has no name")
            if (details == null || details.size() == 0) throw Refused(400, 400, "The workout has no exercises")
            val workouts = call.store.workout.assigned
            val id = "cw-" + (workouts.count { it.id.startsWith("cw-") } + 1)
            workouts += WorkoutStore.Assigned(id, account.idUser, JsonObject().apply {
                addProperty("type", WorkoutStore.WORKOUT)
                addProperty("name", name)
                addProperty("idCenter", call.center(account).id)
                add("isFavoriteOf", com.google.gson.JsonArray())
                add("blocks", details.deepCopy())
                // A booked class's workout is finished with the member's rating (finishBookingWorkout)
                body.get("rating")?.takeIf { !it.isJsonNull }?.let { add("rating", it) }
            })
            Reply.json(JsonObject().apply { addProperty("value", id) })
        }
    }
}
