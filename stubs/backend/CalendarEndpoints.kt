/*
 * Stand-in for the club's backend, not part of the app: the training calendar's logs on
 * url_workout. A member logs an activity (one of the centre's classes' activities) or a sport
 * done on a day, with its duration, distance and notes; the logs stand in the member's home
 * ("calendarLogs", so a reseed empties them) and the calendar lists them (TrainingEndpoints) as a
 * session without a routine whose exercises are the logs.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CalendarEndpoints {

    fun register(backend: StubBackend) {
        // CalendarRepository.registerNewActivityOrSport: ParamsRegisterNewActivityOrSport, answered
        // with the stored log (RegisterActivityOrSportResponse)
        backend.route("POST", "/workout/register-activity-or-sport/{memberId}") { call ->
            val logs = call.logs()
            val body = call.json().asJsonObject
            val idActivity = body.int("id_activity")
            // A sport (id_sport, one of the seeded sports) is filed as idTypeWorkout 13, which the
            // calendar lists as a sport; an activity (one of the centre's classes') as 0
            val idTypeWorkout = if (idActivity == null) 13 else 0
            val idSport = if (idActivity == null) body.int("id_sport") ?: throw Refused(400, 400, "id_activity or id_sport is missing") else 0
            val activity = if (idActivity == null) call.store.exerciseBank.sports.firstOrNull { it.get("id").asInt == idSport }
                ?: throw Refused(404, 404, "No sport $idSport")
            else call.store.booking.templates.map { it.activity }.firstOrNull { it.get("id").asInt == idActivity }
                ?: throw Refused(404, 404, "No activity $idActivity")
            val log = JsonObject().apply {
                addProperty("idExerciseDetail", (logs.maxOfOrNull { it.asJsonObject.get("idExerciseDetail").asInt } ?: 9000) + 1)
                addProperty("idActivity", idActivity ?: 0)
                addProperty("idSport", idSport)
                addProperty("idTypeWorkout", idTypeWorkout)
                addProperty("idWorkoutHeader", -1)
                addProperty("exercise", activity.get("name").asString)
                addProperty("urlExercise", (activity.get("urlPhoto") ?: activity.get("image"))?.asString ?: "")
            }
            log.fill(body)
            logs.add(log)
            Reply.json(JsonObject().apply {
                addProperty("id", log.get("idExerciseDetail").asInt)
                addProperty("idActivity", idActivity ?: 0)
                addProperty("idSport", idSport)
                addProperty("idMember", call.account(call.param("memberId")).idUser)
                addProperty("idTypeWorkout", idTypeWorkout)
                addProperty("dateCompleted", log.get("dateValidation").asString)
                addProperty("duration", log.get("timeDuration").asInt)
                addProperty("distance", log.get("distance").asDouble)
                addProperty("observation", log.get("observations").asString)
                listOf("caloriesConsumption", "idPartWorkout", "idSystemForeign", "numberSerie", "restTime", "weight").forEach { addProperty(it, 0) }
                addProperty("weightDecimal", 0.0)
            })
        }

        // CalendarRepository.updateRegisterActivityOrSport: the same body with the log's
        // idExerciseDetail; a log that is not the member's is refused
        backend.route("PUT", "/workout/register-activity-or-sport/{memberId}") { call ->
            val body = call.json().asJsonObject
            val id = body.int("idExerciseDetail") ?: throw Refused(400, 400, "idExerciseDetail is missing")
            call.log(id).fill(body)
            Reply.json(JsonObject())
        }

        // AddReplaceExerciseRepository.getActivitiesAndSports: GetActivitiesAndSportsCenter, the
        // activities of the centre's classes (the ones a log may name), each as long as its class,
        // and the sports
        backend.route("GET", "/booking/activities-sports") { call ->
            Reply.json(JsonObject().apply {
                add("activities", JsonArray().apply {
                    call.store.booking.templates.distinctBy { it.activity.get("id").asInt }.forEach { template ->
                        val activity = template.activity
                        add(JsonObject().apply {
                            addProperty("id", activity.get("id").asInt)
                            addProperty("name", activity.get("name").asString)
                            addProperty("image", activity.get("urlPhoto")?.asString ?: "")
                            activity.get("description")?.let { add("description", it) }
                            addProperty("durationSeconds", java.time.Duration.between(
                                java.time.LocalTime.parse(template.timeStart), java.time.LocalTime.parse(template.timeEnd)).seconds)
                        })
                    }
                })
                add("sports", JsonArray().apply { call.store.exerciseBank.sports.forEach { add(it.deepCopy()) } })
            })
        }

        // CalendarRepository.getObservationsInCalendarRegister: ObservationsData, a log's notes
        backend.route("GET", "/workout/{memberId}/calendar/observations") { call ->
            val id = call.query["idExerciseDetail"]?.toIntOrNull() ?: throw Refused(400, 400, "idExerciseDetail is missing")
            Reply.json(JsonObject().apply { addProperty("observation", call.log(id).get("observations").asString) })
        }
    }

    /**
     * The logs done between [start] and [end] as the calendar lists them (RoutineSession): a
     * routine without header whose sessions, one a day, hold that day's logs as their mainPart;
     * null when there are none.
     */
    fun loggedRoutine(home: JsonObject?, start: String, end: String): JsonObject? {
        val days = home?.getAsJsonArray("calendarLogs")?.map { it.asJsonObject }.orEmpty()
            .filter { it.get("dateValidation").asString.let { date -> date >= start && date <= end } }
            .groupBy { it.get("dateValidation").asString.take(10) }
        if (days.isEmpty()) return null
        return JsonObject().apply {
            addProperty("idWorkoutHeader", -1)
            listOf("objetive", "objetiveDescription", "imageGoalBackground", "scaleBorg", "staffAsigned").forEach { addProperty(it, "") }
            add("resumenWeeks", JsonArray()); add("executions", JsonArray())
            add("sessions", JsonArray().apply {
                days.values.forEach { logs ->
                    add(JsonObject().apply {
                        addProperty("idWorkoutHeader", -1)
                        addProperty("dateCompleted", logs.first().get("dateValidation").asString)
                        addProperty("dateStarted", logs.first().get("dateValidation").asString)
                        add("mainPart", JsonArray().apply { logs.forEach { add(it.deepCopy()) } })
                        add("warmUpPart", JsonArray()); add("calmDownPart", JsonArray()); add("platforms", JsonArray())
                    })
                }
            })
        }
    }

    /** The member's logs, oldest first. */
    fun Call.logs(): JsonArray {
        val home = account(param("memberId")).home ?: throw Refused(404, 404, "The member has no training")
        return home.getAsJsonArray("calendarLogs") ?: JsonArray().also { home.add("calendarLogs", it) }
    }

    private fun Call.log(id: Int): JsonObject = logs().map { it.asJsonObject }.firstOrNull { it.get("idExerciseDetail").asInt == id }
        ?: throw Refused(404, 404, "No log $id")

    /** The day, duration, distance and notes of a log (Exercise's names) from the request. */
    private fun JsonObject.fill(body: JsonObject) {
        val date = body.get("date_performed")?.takeIf { it.isJsonPrimitive }?.asString ?: throw Refused(400, 400, "date_performed is missing")
        addProperty("dateValidation", date.removeSuffix("Z"))
        addProperty("dateCompleted", date.removeSuffix("Z"))
        addProperty("isCompleted", true)
        addProperty("timeDuration", (body.int("time") ?: 0).toString())
        addProperty("distance", (body.int("distance") ?: 0).toDouble())
        addProperty("observations", body.get("notes")?.takeIf { it.isJsonPrimitive }?.asString ?: "")
    }

    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { it.isJsonPrimitive }?.asInt
}
