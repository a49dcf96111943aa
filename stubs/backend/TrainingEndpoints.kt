/*
 * Stand-in for the club's backend, not part of the app: the legacy training (issue 10) on
 * url_workout. A member's routine is their home's "workoutResume" and its week's sessions
 * "trainingSessions" (stubs/seed.json); a member without a routine is refused with 1001, as the
 * routine's resume is. The training calendar lists the sessions done in the month asked for and the
 * classes booked in it.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object TrainingEndpoints {

    fun register(backend: StubBackend) {
        // TrainingRepository.getSessionsTraining: SessionResume, the routine and its week's
        // sessions in their order
        backend.route("GET", "/workout/resumen-workout-sessions-member/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home
            val routine = home?.getAsJsonObject("workoutResume")
                ?: throw Refused(404, 1001, "The member has no workout assigned")
            val sessions = home.sessionsOf(routine)
            Reply.json(JsonObject().apply {
                add("memberWorkoutResume", routine.deepCopy().apply {
                    addProperty("countValidatedSessions", sessions.count { it.get("sessionState").asInt == 0 })
                    if (!has("imageGoalBackground")) addProperty("imageGoalBackground", "")
                })
                add("memberWorkoutSessions", StubBackend.gson.toJsonTree(sessions))
            })
        }

        // CalendarRepository.getRoutinesCalendar: RoutineCalendar, the routine with the sessions
        // done between start and end (the days that have one in datesWithInformation)
        backend.route("GET", "/workout/{memberId}/calendar") { call ->
            val account = call.account(call.param("memberId"))
            val home = account.home
            val (start, end) = call.period()
            val routine = home?.getAsJsonObject("workoutResume")
            val done = routine?.let { home.sessionsOf(it) }.orEmpty().filter {
                it.get("sessionState").asInt == 0 && it.get("dateCompleted")?.asString.orEmpty().let { date -> date >= start && date <= end }
            }
            // and the classes the member has booked in the period
            val booked = call.store.booking.schedules.values
                .filter { account.idUser in it.bookedBy && it.date.toString() >= start.take(10) && it.date.toString() <= end.take(10) }
                .sortedWith(compareBy({ it.date }, { it.template.timeStart }))
            // and the activities the member logged in it (CalendarEndpoints)
            val logged = CalendarEndpoints.loggedRoutine(home, start, end)
            Reply.json(JsonObject().apply {
                add("datesWithInformation", JsonArray().apply {
                    (done.map { it.get("dateCompleted").asString.take(10) } + booked.map { it.date.toString() } +
                        (logged?.getAsJsonArray("sessions")?.map { it.asJsonObject.get("dateCompleted").asString.take(10) } ?: emptyList())).distinct().forEach { add(it) }
                })
                add("workouts", JsonArray().apply {
                    if (routine != null && done.isNotEmpty()) add(routineSession(routine, done))
                    logged?.let { add(it) }
                })
                add("bookings2", JsonArray().apply { booked.forEach { add(bookedActivity(it)) } })
            })
        }

        // CalendarRepository.getWorkoutsInCalendar: WorkoutsInCalendar, the member's validated
        // workouts of the period (home "validatedWorkouts")
        backend.route("GET", "/workout-v2/calendar/validated") { call ->
            val (start, end) = call.period()
            val validated = call.account().home?.getAsJsonArray("validatedWorkouts")?.map { it.asJsonObject }.orEmpty()
                .filter { it.get("dateCompleted").asString.let { date -> date >= start && date <= end } }
            Reply.json(JsonObject().apply {
                add("datesWithInformation", JsonArray().apply { validated.map { it.get("dateCompleted").asString.take(10) }.distinct().forEach { add(it) } })
                add("validatedWorkouts", StubBackend.gson.toJsonTree(validated))
            })
        }
    }

    private fun JsonObject.sessionsOf(routine: JsonObject) =
        getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty()
            .filter { it.get("idWorkoutHeader").asInt == routine.get("idWorkoutHeader").asInt }
            .sortedBy { it.get("numberSession").asInt }

    /** The query's start and end ("2025-03-01T00:00:00Z"), compared with the logs' local dates. */
    private fun Call.period(): Pair<String, String> {
        fun value(name: String) = (query[name] ?: throw Refused(400, 400, "$name is missing")).removeSuffix("Z")
        return value("start") to value("end")
    }

    /** A booked class of the calendar (BookedActivity). */
    private fun bookedActivity(schedule: BookingStore.Schedule) = JsonObject().apply {
        val template = schedule.template
        addProperty("activityName", template.activity.get("name").asString)
        addProperty("activityPhoto", template.activity.get("urlPhoto")?.asString ?: "")
        addProperty("dateProgram", schedule.date.toString())
        addProperty("timeStart", template.timeStart)
        addProperty("duration", java.time.Duration.between(java.time.LocalTime.parse(template.timeStart), java.time.LocalTime.parse(template.timeEnd)).toMinutes())
    }

    /** The routine (RoutineSession) with its [done] sessions (Session). */
    private fun routineSession(routine: JsonObject, done: List<JsonObject>) = JsonObject().apply {
        addProperty("idObjetive", routine.get("idGoal")?.asInt ?: 0)
        addProperty("idScaleBorg", 0)
        addProperty("idWorkoutHeader", routine.get("idWorkoutHeader").asInt)
        addProperty("imageGoalBackground", routine.get("imageGoalBackground")?.asString ?: "")
        addProperty("objetive", routine.get("goal").asString)
        addProperty("objetiveDescription", routine.get("nameWorkout").asString)
        add("resumenWeeks", JsonArray())
        addProperty("scaleBorg", "")
        addProperty("staffAsigned", "")
        addProperty("totalSession", routine.get("countTotalSessions")?.asInt ?: 0)
        add("executions", JsonArray())
        add("sessions", JsonArray().apply {
            done.forEach { session ->
                add(JsonObject().apply {
                    listOf("numberSession", "numberSessionDay", "numberSessionWeek", "sessionState", "totalTimeSessionSecondsMade", "idWorkoutHeader")
                        .forEach { add(it, session.get(it)) }
                    listOf("dateCompleted", "totalTimeSession", "totalTimeSessionMade").forEach { add(it, session.get(it)) }
                    addProperty("dateStarted", session.get("dateCompleted").asString)
                    listOf("linkWorkoutShare", "messageDescriptionWorkoutShare", "messageTittleWorkoutShare", "timeEndSession", "timeStartSession")
                        .forEach { addProperty(it, "") }
                    listOf("averageHeartRate", "lapInCircuit", "lapInCircuitCalm", "lapInCircuitWarmUp", "rhythm", "sessionCalories")
                        .forEach { addProperty(it, 0) }
                    add("platforms", JsonArray())
                    add("mainPart", JsonArray()); add("warmUpPart", JsonArray()); add("calmDownPart", JsonArray())
                })
            }
        })
    }
}
