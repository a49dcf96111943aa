/*
 * Stand-in for the club's backend, not part of the app: the legacy training on
 * url_workout. A member's routine is their home's "workoutResume" and its week's sessions
 * "trainingSessions" (stubs/seed.json); a member without a routine is refused with 1001, as the
 * routine's resume is. The training calendar lists the sessions done in the month asked for and the
 * classes booked in it. A day's session holds its exercises ("warmUpPart", "mainPart",
 * "calmDownPart"): the member validates, cancels or deletes them, and finishes the session.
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

        // TrainingRepository.getWorkoutSession: the routine (RoutineSession) with the day's session
        // and its exercises
        backend.route("GET", "/workout/workout-session/{memberId}/{week}/{day}") { call ->
            val home = call.account(call.param("memberId")).home
            Reply.json(home.daySession(call.param("week").toInt(), call.param("day").toInt()))
        }

        // TrainingRepository.validateExercise and finishWorkout: ValidateWorkoutRequest; the
        // exercises listed are validated, and finishRoutine completes the session that holds them
        backend.route("PUT", "/workout/validate-exercise/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home
            val request = call.json().asJsonObject
            val ids = request.getAsJsonArray("workOutsValidate").map { it.asJsonObject }
                .filter { it.get("isExerciseValidated").asBoolean }.map { it.get("idExerciseDetail").asInt }
            val now = dateTimeNow()
            val sessions = home?.getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty()
            sessions.forEach { session ->
                session.exercises().filter { it.get("idExerciseDetail").asInt in ids }.forEach {
                    it.addProperty("isCompleted", true)
                    it.addProperty("dateValidation", now)
                    it.remove("dateCancelation")
                }
            }
            if (request.get("finishRoutine").asBoolean) {
                // the session that holds the exercises, or else the day of statWorkout
                val stat = request.getAsJsonObject("statWorkout")
                val session = sessions.firstOrNull { s -> s.exercises().any { it.get("idExerciseDetail").asInt in ids } }
                    ?: sessions.firstOrNull { stat != null && it.get("numberSessionWeek").asInt == stat.get("numberWeek").asInt && it.get("numberSessionDay").asInt == stat.get("numberDay").asInt }
                    ?: throw Refused(404, 1002, "No session holds these exercises")
                if (session.get("sessionState").asInt != 0) {
                    session.addProperty("sessionState", 0)
                    session.addProperty("dateCompleted", now)
                }
                // the member's answer to how it went
                request.get("satisfaction")?.takeIf { !it.isJsonNull }?.let { session.add("satisfaction", it) }
                Reply.json(home.daySession(session.get("numberSessionWeek").asInt, session.get("numberSessionDay").asInt))
            } else {
                val stat = request.getAsJsonObject("statWorkout") ?: throw Refused(400, 400, "statWorkout is missing")
                Reply.json(home.daySession(stat.get("numberWeek").asInt, stat.get("numberDay").asInt))
            }
        }

        // TrainingRepository.cancelExercise: CancelWorkout; the exercise is left undone with the
        // date of its cancelling and its reason
        backend.route("POST", "/workout/cancel-exercise/{memberId}/{idWorkout}/{idDetail}") { call ->
            val home = call.account(call.param("memberId")).home
            val exercise = home.exercise(call.param("idDetail").toInt())
            exercise.addProperty("isCompleted", false)
            exercise.remove("dateValidation")
            exercise.addProperty("dateCancelation", dateTimeNow())
            exercise.add("cancelReason", call.json().asJsonObject.get("reason"))
            Reply.ok()
        }

        // TrainingRepository.deleteExercise: DeleteExerciseList; the exercises leave their session,
        // which comes back
        backend.route("POST", "/workout/delete-exercise/{memberId}/{idRoutine}") { call ->
            val home = call.account(call.param("memberId")).home
            val items = call.json().asJsonArray.map { it.asJsonObject }
            val ids = items.map { it.get("id").asInt }
            val first = home.exercise(ids.firstOrNull() ?: throw Refused(400, 400, "No exercise to delete"))
            home?.getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty().forEach { session ->
                listOf("warmUpPart", "mainPart", "calmDownPart").forEach { part ->
                    session.getAsJsonArray(part)?.let { list -> list.filter { it.asJsonObject.get("idExerciseDetail").asInt in ids }.forEach { list.remove(it) } }
                }
            }
            Reply.json(home.daySession(first.get("numberWeek").asInt, first.get("numberDay").asInt))
        }

        // EditSeriesRepository: the series an exercise of the member's routine was done in
        // (BraroViaData: the member's note and the series), kept on the exercise ("series")
        backend.route("GET", "/workout/edit-series-extended/{memberId}/{idWorkout}/{idDetail}") { call ->
            Reply.json(call.series())
        }

        // addEditSeries: the series sent are added, each with a new id, and come back as stored
        backend.route("POST", "/workout/edit-series/{memberId}/{idWorkout}/{idDetail}") { call ->
            val list = call.series().getAsJsonArray("memberWorkoutDetails")
            val added = call.json().asJsonArray.map { it.asJsonObject.deepCopy() }.onEach { serie ->
                serie.addProperty("id", (list.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1)
                list.add(serie)
            }
            Reply.json(added)
        }

        // updateEditSeries: each serie sent replaces the stored one of its id; all come back
        backend.route("PUT", "/workout/edit-series/{memberId}/{idWorkout}/{idDetail}") { call ->
            val list = call.series().getAsJsonArray("memberWorkoutDetails")
            call.json().asJsonArray.map { it.asJsonObject }.forEach { serie ->
                val index = list.indexOfFirst { it.asJsonObject.get("id").asInt == serie.get("id").asInt }
                if (index < 0) throw Refused(404, 1004, "The exercise has no such serie")
                list.set(index, serie.deepCopy())
            }
            Reply.json(list)
        }

        // deleteEditSeries: the series sent leave the exercise
        backend.route("POST", "/workout/edit-series-delete/{memberId}/{idWorkout}/{idDetail}") { call ->
            val list = call.series().getAsJsonArray("memberWorkoutDetails")
            val ids = call.json().asJsonArray.map { it.asJsonObject.get("id").asInt }
            list.filter { it.asJsonObject.get("id").asInt in ids }.forEach { list.remove(it) }
            Reply.ok()
        }

        // updateObservations: the member's note on the exercise (UpdateObservationsSerie)
        backend.route("PUT", "/workout/edit-series-observation/{memberId}/{idWorkout}/{idDetail}") { call ->
            call.series().add("observation", call.json().asJsonObject.get("value"))
            Reply.ok()
        }

        // changeTypeExecution: the exercise is done in the routine's execution of that id
        backend.route("PUT", "/workout/change-type-execution/{memberId}/{idWorkout}/{idDetail}") { call ->
            val exercise = call.account(call.param("memberId")).home.exercise(call.param("idDetail").toInt())
            val id = call.json().asJsonObject.get("value").asInt
            val execution = call.account(call.param("memberId")).home?.getAsJsonObject("workoutResume")?.getAsJsonArray("executions")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == id } ?: throw Refused(404, 1005, "The routine has no such execution")
            exercise.add("execution", execution.deepCopy())
            Reply.ok()
        }

        // HistoricalSessionsRepository: the series the member logged of an exercise (its idExercise)
        // in the routine's sessions, each as a HistoricalSession of its day, grouped by month
        // (HistoricalSessionsList); the series still only planned (no day) are omitted
        backend.route("GET", "/workout/historical-sessions/{memberId}/{idWorkout}/{idExercise}") { call ->
            val idWorkout = call.param("idWorkout").toInt()
            val idExercise = call.param("idExercise").toInt()
            val logged = call.account(call.param("memberId")).home?.getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty()
                .filter { it.get("idWorkoutHeader").asInt == idWorkout }.flatMap { it.exercises() }
                .filter { it.get("idExercise").asInt == idExercise }
                .flatMap { exercise ->
                    val series = exercise.getAsJsonObject("series")
                    series?.getAsJsonArray("memberWorkoutDetails")?.map { it.asJsonObject }.orEmpty()
                        .filter { it.get("datePerformed")?.asString.orEmpty().isNotEmpty() }
                        .map { serie ->
                            serie.deepCopy().apply {
                                addProperty("idWorkoutHeader", idWorkout)
                                addProperty("dateCompleted", serie.get("datePerformed").asString)
                                add("observation", series.get("observation"))
                                addProperty("idExecutionsExercise", exercise.getAsJsonObject("execution")?.get("id")?.asInt ?: 0)
                                addProperty("platform", 0)
                                remove("datePerformed")
                            }
                        }
                }
            Reply.json(logged.groupBy { it.get("dateCompleted").asString.substring(5, 7).toInt() }.map { (month, sessions) ->
                JsonObject().apply {
                    addProperty("month", month)
                    add("sessions", JsonArray().apply { sessions.forEach { add(it) } })
                }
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
        // workouts of the period (home "validatedWorkouts"), and the activities and sports of her
        // programs that she validated in it
        backend.route("GET", "/workout-v2/calendar/validated") { call ->
            val (start, end) = call.period()
            val validated = call.account().home?.getAsJsonArray("validatedWorkouts")?.map { it.asJsonObject }.orEmpty()
                .filter { it.get("dateCompleted").asString.let { date -> date >= start && date <= end } }
            val activities = call.programEvents("activities", 1, start, end)
            val sports = call.programEvents("sports", 2, start, end)
            Reply.json(JsonObject().apply {
                add("datesWithInformation", JsonArray().apply {
                    (validated + activities + sports).map { it.get("dateCompleted").asString.take(10) }.distinct().forEach { add(it) }
                })
                add("validatedWorkouts", StubBackend.gson.toJsonTree(validated))
                add("validatedActivities", StubBackend.gson.toJsonTree(activities))
                add("validatedSports", StubBackend.gson.toJsonTree(sports))
            })
        }

        // ObsaLinRepository.getSessionTrainingWithId: a routine of the centre's library (its
        // "sessions" in stubs/seed.json's workoutCatalog) as a RoutineSession, its sessions to do
        backend.route("GET", "/workout/workout-sessions-with-id/{id}") { call ->
            val account = call.account()
            val template = call.routineTemplate(call.center(account).id, call.param("id").toInt())
            Reply.json(routineSession(template.asRoutine(), template.templateSessions()))
        }

        // ObsaLinRepository.assignNewRoutine: AssignRoutine {accessToken, idCentro, idRutina}; the
        // centre's routine becomes the member's, whose week's sessions are its sessions, none done
        backend.route("POST", "/services/assing-routine") { call ->
            val body = call.json().asJsonObject
            val account = call.store.accountOfSession(body.get("accessToken")?.asString.orEmpty())
                ?: throw Refused(401, 401, "The session has expired")
            val idCenter = body.get("idCentro")?.asInt ?: throw Refused(400, 400, "idCentro is missing")
            if (account.centers.none { it.id == idCenter }) throw Refused(403, 403, "The member has no account in centre $idCenter")
            val template = call.routineTemplate(idCenter, body.get("idRutina")?.asInt ?: throw Refused(400, 400, "idRutina is missing"))
            val home = account.home ?: throw Refused(404, 404, "The member has no home")
            home.add("workoutResume", template.asRoutine())
            home.add("trainingSessions", JsonArray().apply { template.templateSessions().forEach { add(it) } })
            Reply.ok()
        }

        // AddReplaceExerciseRepository.addExerciseActivityOrSportSession: [AddExercise]; each one
        // joins the main part of its session (week, day) of the member's routine as a new entry
        backend.route("POST", "/workout/add-or-replace-exercise/{memberId}/{idWorkoutHeader}") { call ->
            val home = call.account(call.param("memberId")).home
            val header = call.param("idWorkoutHeader").toInt()
            val items = call.json().asJsonArray.map { it.asJsonObject }
            if (items.isEmpty()) throw Refused(400, 400, "Nothing to add")
            val entries = items.map { item ->
                val session = home.session(header, item.get("numberWeek").asInt, item.get("numberDay").asInt)
                val entry = call.element(item.int("idExercise"), item.int("idActivity"), item.int("idSport")).apply {
                    addProperty("idWorkoutHeader", header)
                    addProperty("idPartWorkout", 2)
                    addProperty("numberWeek", item.get("numberWeek").asInt)
                    addProperty("numberDay", item.get("numberDay").asInt)
                    item.get("distance")?.takeIf { !it.isJsonNull }?.let { add("distance", it) }
                    item.get("time")?.takeIf { !it.isJsonNull }?.let { addProperty("timeDuration", "${it.asInt / 60} min") }
                    item.get("description")?.takeIf { !it.isJsonNull }?.let { add("observations", it) }
                }
                session to entry
            }
            entries.forEach { (session, entry) ->
                entry.addProperty("idExerciseDetail", home.nextDetailId())
                (session.getAsJsonArray("mainPart") ?: JsonArray().also { session.add("mainPart", it) }).add(entry)
            }
            Reply.json(JsonObject())
        }

        // AddReplaceExerciseRepository.replaceElement: ReplaceExercise; the entry becomes the
        // exercise (new type 5, 6 or 7), sport (13) or activity (any other) of idExerciseReplace, in
        // the same place of its session, with no series done yet
        backend.route("PUT", "/workout/add-or-replace-exercise/{memberId}/{idWorkoutHeader}") { call ->
            val home = call.account(call.param("memberId")).home
            val body = call.json().asJsonObject
            val target = body.getAsJsonObject("exerciseToBeReplace") ?: throw Refused(400, 400, "exerciseToBeReplace is missing")
            val old = home.exercise(target.get("idEntryViaWorkout").asInt)
            val id = body.get("idExerciseReplace").asInt
            val element = when (target.get("idNewExerciseType").asInt) {
                5, 6, 7 -> call.element(id, null, null)
                13 -> call.element(null, null, id)
                else -> call.element(null, id, null)
            }
            listOf("idExerciseDetail", "idWorkoutHeader", "idPartWorkout", "numberWeek", "numberDay").forEach { element.add(it, old.get(it)) }
            listOf("idExercise", "idActivity", "idSport", "exercise", "idTypeWorkout", "execution", "colorExecution", "series",
                "numberSerie", "numberRepetition", "isCompleted", "dateValidation", "dateCancelation", "cancelReason",
                "distance", "timeDuration", "observations").forEach { old.remove(it) }
            element.entrySet().forEach { (key, value) -> old.add(key, value) }
            Reply.json(home.daySession(old.get("numberWeek").asInt, old.get("numberDay").asInt))
        }
    }

    /** A routine (type 1) of the centre's library by its id. */
    private fun Call.routineTemplate(idCenter: Int, id: Int): JsonObject =
        store.workout.catalog.firstOrNull {
            it.get("type").asInt == WorkoutStore.ROUTINE && it.get("id").asInt == id && it.get("idCenter")?.asInt == idCenter
        } ?: throw Refused(404, 404, "No routine $id in the centre")

    /** The library's routine as a member's routine (the home's workoutResume). */
    private fun JsonObject.asRoutine() = JsonObject().apply {
        addProperty("idWorkoutHeader", this@asRoutine.get("id").asInt)
        addProperty("idGoal", this@asRoutine.get("idObjective")?.asInt ?: 0)
        addProperty("goal", this@asRoutine.get("objectiveName")?.asString ?: "")
        addProperty("nameWorkout", this@asRoutine.get("description")?.asString ?: "")
        addProperty("imageGoal", this@asRoutine.get("image")?.asString ?: "")
        addProperty("countTotalSessions", templateSessions().size)
        addProperty("countValidatedSessions", 0)
    }

    /** The routine's sessions, none done yet, each with its exercises. */
    private fun JsonObject.templateSessions() = getAsJsonArray("sessions")?.map { it.asJsonObject.deepCopy() }.orEmpty()
        .onEach { session ->
            session.addProperty("idWorkoutHeader", get("id").asInt)
            session.addProperty("sessionState", 1)
            listOf("totalTimeSessionMade" to "00:00:00").forEach { (k, v) -> if (!session.has(k)) session.addProperty(k, v) }
            if (!session.has("totalTimeSessionSecondsMade")) session.addProperty("totalTimeSessionSecondsMade", 0)
        }

    /**
     * The series of the exercise of the path's member and detail id; an exercise that the member has
     * logged nothing of yet has the series its trainer planned (numberSerie series of its
     * repetitions, weight and rest), which the member then edits.
     */
    private fun Call.series(): JsonObject {
        val exercise = account(param("memberId")).home.exercise(param("idDetail").toInt())
        return exercise.getAsJsonObject("series") ?: JsonObject().apply {
            add("memberWorkoutDetails", JsonArray().apply {
                (1..maxOf(exercise.get("numberSerie")?.asInt ?: 0, 1)).forEach { number ->
                    add(JsonObject().apply {
                        addProperty("id", number)
                        addProperty("idDetail", exercise.get("idExerciseDetail").asLong)
                        addProperty("numberSeries", number)
                        addProperty("numberRepetition", (exercise.get("numberRepetition")?.asInt ?: 0).toString())
                        addProperty("weight", exercise.get("weightKg")?.asDouble ?: 0.0)
                        addProperty("rest", exercise.get("timeRestSeconds")?.asInt ?: 0)
                        addProperty("datePerformed", "")
                    })
                }
            })
            exercise.add("series", this)
        }
    }

    private fun JsonObject.int(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asInt

    /** The session of [week] and [day] of the member's routine [header]. */
    private fun JsonObject?.session(header: Int, week: Int, day: Int): JsonObject {
        val home = this ?: throw Refused(404, 1001, "The member has no routine $header")
        val routine = home.getAsJsonObject("workoutResume")?.takeIf { it.get("idWorkoutHeader").asInt == header }
            ?: throw Refused(404, 1001, "The member has no routine $header")
        return home.sessionsOf(routine).firstOrNull { it.get("numberSessionWeek").asInt == week && it.get("numberSessionDay").asInt == day }
            ?: throw Refused(404, 1003, "The routine has no session that day")
    }

    private fun JsonObject?.nextDetailId() = (this?.getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty()
        .flatMap { it.exercises() }.maxOfOrNull { it.get("idExerciseDetail").asInt } ?: 0) + 1

    /**
     * A session's entry for the exercise of the bank, the activity of the centre's classes or the
     * sport of [idExercise], [idActivity] or [idSport] (the first given).
     */
    private fun Call.element(idExercise: Int?, idActivity: Int?, idSport: Int?) = JsonObject().apply {
        addProperty("isCompleted", false)
        addProperty("numberSerie", 0)
        addProperty("numberRepetition", 0)
        when {
            idExercise != null -> {
                val exercise = store.exerciseBank.exercises.firstOrNull { it.get("id").asInt == idExercise && !it.get("isDeleted").asBoolean }
                    ?: throw Refused(404, 1005, "No exercise $idExercise in the bank")
                addProperty("idExercise", idExercise)
                addProperty("idTypeWorkout", exercise.get("idTypeObjetive").asInt)
                addProperty("exercise", exercise.get("title").asString)
                add("execution", JsonObject().apply { addProperty("name", exercise.get("typeObjective")?.asString ?: "") })
                addProperty("idGroupMuscle", exercise.get("idGroupMuscle").asInt)
                addProperty("groupMuscle", exercise.get("groupMuscle").asString)
                exercise.getAsJsonObject("image")?.get("url")?.let { add("urlExercise", it) }
            }
            idActivity != null -> {
                val activity = store.booking.templates.map { it.activity }.firstOrNull { it.get("id").asInt == idActivity }
                    ?: throw Refused(404, 1005, "No activity $idActivity in the centre")
                addProperty("idActivity", idActivity)
                addProperty("idTypeWorkout", 0)
                addProperty("exercise", activity.get("name").asString)
            }
            idSport != null -> {
                val sport = store.exerciseBank.sports.firstOrNull { it.get("id").asInt == idSport }
                    ?: throw Refused(404, 1005, "No sport $idSport")
                addProperty("idSport", idSport)
                addProperty("idTypeWorkout", 13)
                addProperty("exercise", sport.get("name").asString)
            }
            else -> throw Refused(400, 400, "No exercise, activity or sport given")
        }
    }

    private fun JsonObject.exercises() = listOf("warmUpPart", "mainPart", "calmDownPart")
        .flatMap { part -> getAsJsonArray(part)?.map { it.asJsonObject }.orEmpty() }

    private fun JsonObject?.exercise(idDetail: Int) =
        this?.getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty().flatMap { it.exercises() }
            .firstOrNull { it.get("idExerciseDetail").asInt == idDetail } ?: throw Refused(404, 1002, "The exercise is not in the member's routine")

    /**
     * The member's routine with the session of [week] and [day] and its exercises, and whether the
     * member is still to say how it went and whether it was the routine's last.
     */
    private fun JsonObject?.daySession(week: Int, day: Int): JsonObject {
        val routine = this?.getAsJsonObject("workoutResume") ?: throw Refused(404, 1001, "The member has no workout assigned")
        val session = sessionsOf(routine).firstOrNull { it.get("numberSessionWeek").asInt == week && it.get("numberSessionDay").asInt == day }
            ?: throw Refused(404, 1003, "The routine has no session that day")
        val allDone = sessionsOf(routine).all { it.get("sessionState").asInt == 0 }
        return routineSession(routine, listOf(session)).apply {
            getAsJsonArray("sessions")[0].asJsonObject.apply {
                listOf("warmUpPart", "mainPart", "calmDownPart").forEach { part -> add(part, session.getAsJsonArray(part)?.deepCopy() ?: JsonArray()) }
                if (session.get("dateCompleted") == null) addProperty("dateCompleted", "")
            }
            // once done, the member is asked how it went until she answers; the recap follows the
            // routine's last session
            val done = session.get("sessionState").asInt == 0
            addProperty("hasSatisfaction", done && !session.has("satisfaction"))
            addProperty("lastSession", done && allDone)
        }
    }

    private fun JsonObject.sessionsOf(routine: JsonObject) =
        getAsJsonArray("trainingSessions")?.map { it.asJsonObject }.orEmpty()
            .filter { it.get("idWorkoutHeader").asInt == routine.get("idWorkoutHeader").asInt }
            .sortedBy { it.get("numberSession").asInt }

    /** The query's start and end ("2025-03-01T00:00:00Z"), compared with the logs' local dates. */
    /**
     * The events of [kind] in the member's programs that she validated (state 2) between [start] and
     * [end], as the calendar lists them: the program's id, the event's (idTrainingProgram) and its
     * [detailType], which the profile calendar hands to the event's screen.
     */
    private fun Call.programEvents(kind: String, detailType: Int, start: String, end: String): List<JsonObject> {
        val idUser = account().idUser
        return store.workout.assigned.filter { it.idUser == idUser }.flatMap { program ->
            program.template.getAsJsonObject("program")?.getAsJsonObject("details")?.getAsJsonArray(kind)
                ?.map { it.asJsonObject }.orEmpty()
                .filter { event -> event.get("idState")?.asInt == 2 && event.get("dateState")?.asString?.let { it >= start && it <= end } == true }
                .map { event ->
                    JsonObject().apply {
                        addProperty("id", program.id)
                        add("name", event.get("name"))
                        add("dateCompleted", event.get("dateState"))
                        add("idTrainingProgram", event.get("id"))
                        addProperty("detailType", detailType)
                    }
                }
        }
    }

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
        add("executions", routine.getAsJsonArray("executions")?.deepCopy() ?: JsonArray())
        add("sessions", JsonArray().apply {
            done.forEach { session ->
                add(JsonObject().apply {
                    listOf("numberSession", "numberSessionDay", "numberSessionWeek", "sessionState", "totalTimeSessionSecondsMade", "idWorkoutHeader")
                        .forEach { add(it, session.get(it)) }
                    listOf("dateCompleted", "totalTimeSession", "totalTimeSessionMade").forEach { add(it, session.get(it)) }
                    addProperty("dateStarted", session.get("dateCompleted")?.asString ?: "")
                    listOf("linkWorkoutShare", "messageDescriptionWorkoutShare", "messageTittleWorkoutShare", "timeEndSession", "timeStartSession")
                        .forEach { addProperty(it, "") }
                    listOf("averageHeartRate", "lapInCircuit", "lapInCircuitCalm", "lapInCircuitWarmUp", "rhythm", "sessionCalories")
                        .forEach { addProperty(it, 0) }
                    add("platforms", JsonArray())
                    // with the exercises done in it, which the session's details list
                    listOf("mainPart", "warmUpPart", "calmDownPart").forEach { add(it, session.getAsJsonArray(it)?.deepCopy() ?: JsonArray()) }
                })
            }
        })
    }
}
