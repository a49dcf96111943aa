/*
 * Stand-in for the club's backend, not part of the app: the diet part's endpoints (the diet
 * consent, generating a diet, the menu of a day, marking an intake eaten, swapping it). A member's
 * diet is a plan computed from the data that generated it; each date's menu is a copy of the plan
 * made the first time it is asked for, so what was eaten on one day stays on that day.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

object DietEndpoints {

    /** The member has not accepted the diet consent (DietViewModel opens the consent screen). */
    const val LOPD_REQUIRED = 6006

    /** The member has no diet yet (the home card offers to generate one). */
    const val NO_DIET = 6004

    fun register(backend: StubBackend) {
        // DietRepository.requestMemberDietDay: MenuDietDay of the date (yyyy-MM-dd)
        backend.route("GET", "/tg-center/diet/member") { call ->
            val idUser = call.account().idUser
            val date = call.query["date"].orEmpty()
            if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(date)) throw Refused(400, 400, "The date is not yyyy-MM-dd")
            Reply.json(call.store.diet.day(idUser, date))
        }

        // DietRepository.acceptLOPD: the member accepts that the centre treats their data for diets
        backend.route("PUT", "/tg-center/diet-lopd") { call ->
            call.store.diet.lopdAccepted += call.account().idUser
            Reply.noContent()
        }

        // DietRepository.generateDiet: GenerateDiet -> ResponseGenerateDiet; the member's earlier
        // diet and its menus are replaced
        backend.route("POST", "/tg-center/generate-diet") { call ->
            val idUser = call.account().idUser
            val diet = call.store.diet
            if (idUser !in diet.lopdAccepted) throw Refused(409, LOPD_REQUIRED, "The diet consent has not been accepted")
            val plan = diet.generate(idUser, call.json().asJsonObject)
            Reply.json(mapOf("idDiet" to plan.id))
        }

        // DietRepository.validateIntake: [{idIntake, isValidated}] on the diet {dietId} of the date
        backend.route("POST", "/tg-center/diet/{dietId}/intake/validate") { call ->
            val dietDay = call.store.diet.dietOfDay(call.account().idUser, call.param("dietId"), call.query["date"].orEmpty())
            val items = call.json().takeIf { it.isJsonArray }?.asJsonArray
                ?: throw Refused(400, 400, "The body is not a list of intakes")
            items.map { it.asJsonObject }.forEach { item ->
                val intake = dietDay.intake(item.get("idIntake").asInt)
                intake.addProperty("isValidated", item.get("isValidated").asBoolean)
            }
            DietStore.summarize(dietDay)
            Reply.ok()
        }

        // DietRepository.changeIntake: ChangeIntake -> the intake that replaces it, the next meal
        // of the same kind in the centre's list, with the same energy as the one it replaces
        backend.route("PUT", "/tg-center/diet/{dietId}/intake/random") { call ->
            val store = call.store.diet
            val dietDay = store.dietOfDay(call.account().idUser, call.param("dietId"), call.query["date"].orEmpty())
            val idIntake = call.json().asJsonObject.get("idIntake")?.asInt
                ?: throw Refused(400, 400, "The intake is required")
            val intake = dietDay.intake(idIntake)
            if (intake.get("isValidated").asBoolean) throw Refused(409, 409, "An eaten intake cannot be changed")
            val replacement = store.alternative(intake)
            val intakes = dietDay.getAsJsonArray("intakes")
            val index = intakes.indexOfFirst { it.asJsonObject.get("idIntake").asInt == idIntake }
            intakes.set(index, replacement)
            DietStore.summarize(dietDay)
            Reply.json(replacement)
        }
        registerInductionForm(backend)
        registerQuestionnaires(backend)

        // InductionAssistantRepository.getOnBoardingTasks: the member's onboarding tasks (seed
        // inductionAssistantTasks), none for a member without the assistant
        backend.route("GET", "/members/{memberId}/onboarding-tasks") { call ->
            val account = call.account(call.param("memberId"))
            Reply.json(call.store.diet.onboardingTasks[account.idUser] ?: JsonArray())
        }
        registerInductionAppointments(backend)
    }

    /**
     * A task's appointment with staff (InductionAssistantRepository): the free hours of the
     * assistant's staff on a day, booking one, the booked one and its cancellation.
     */
    fun registerInductionAppointments(backend: StubBackend) {
        // getTaskAvailability: [TaskAvailability] of the day that starts date (yyyy-MM-dd...)
        backend.route("GET", "/members/{memberId}/tasks/{taskId}/available") { call ->
            val account = call.account(call.param("memberId"))
            val day = call.query["date"].orEmpty().take(10)
            if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(day)) throw Refused(400, 400, "The date is not yyyy-MM-dd")
            val diet = call.store.diet
            Reply.json(diet.availability(diet.task(account.idUser, call.param("taskId").toInt()), day))
        }

        // sheduleTaskMember: SheduleTaskMember books a free hour of a staff member for a pending task
        backend.route("POST", "/members/{memberId}/schedule-tasks") { call ->
            val account = call.account(call.param("memberId"))
            call.store.diet.book(account.idUser, call.json().asJsonObject)
            Reply.ok()
        }

        // getSheduleTask: the member's appointment (GetSheduleTask) for a task of their assistant
        backend.route("GET", "/members/shedule-task/{memberId}/{idMemberGroupTask}/{taskId}") { call ->
            val account = call.account(call.param("memberId"))
            val diet = call.store.diet
            val task = diet.task(account.idUser, call.param("taskId").toInt())
            if (task.get("idMemberGroupTask").asInt.toString() != call.param("idMemberGroupTask")) throw Refused(404, 404, "No such task")
            Reply.json(diet.appointment(task))
        }

        // cancelSheduleTask: {idStaffAssignTask} cancels the appointment; the task is pending again
        backend.route("PUT", "/members/cancel-shedule-task/{memberId}/{taskId}") { call ->
            val account = call.account(call.param("memberId"))
            val idStaffAssignTask = call.json().asJsonObject.get("idStaffAssignTask")?.asInt
                ?: throw Refused(400, 400, "idStaffAssignTask is required")
            call.store.diet.cancel(account.idUser, call.param("taskId").toInt(), idStaffAssignTask)
            Reply.ok()
        }
    }

    /**
     * The centre's questionnaires (QuestionnaireRepository): the member's list with what each
     * answered, a questionnaire's form, the member's answers, a first answer and a change of it.
     */
    fun registerQuestionnaires(backend: StubBackend) {
        // getAllQuestionnaire: the questionnaires of the member's centre (StateQuestionnaire)
        backend.route("GET", "/hs/questionnaire-all/{idApplicant}") { call ->
            val account = call.account()
            if (call.param("idApplicant") != account.idUser.toString()) throw Refused(403, 403, "Not the member's questionnaires")
            Reply.json(call.store.diet.questionnaireStates(account.idUser, call.center(account).id))
        }

        // getNormalQuestionnaire: the form of a questionnaire (titles given directly)
        backend.route("GET", "/hs/questionnaires/{id}") { call ->
            call.account()
            val form = call.store.diet.questionnaire(call.param("id")).deepCopy()
            listOf("idCenter", "createdOn", "maxScore").forEach { form.remove(it) }
            Reply.json(form)
        }

        // getAnswersQuestionnaire: the member's answers (AnswersNormalQuestionnaire)
        backend.route("GET", "/hs/questionnaire-answers/{idUser}/{id}") { call ->
            val account = call.account()
            if (call.param("idUser") != account.idUser.toString()) throw Refused(403, 403, "Not the member's answers")
            val id = call.store.diet.questionnaire(call.param("id")).get("id").asInt
            val answers = call.store.diet.questionnaireAnswers[account.idUser to id]
                ?: throw Refused(404, 404, "The questionnaire has not been answered")
            Reply.json(answers.deepCopy().also { it.remove("completedOn") })
        }

        // saveNormalQuestionnaire: the first answers; every question needs one
        backend.route("POST", "/hs/send-questionnaire/{id}") { call ->
            val account = call.account()
            Reply.json(call.store.diet.answerQuestionnaire(account.idUser, call.param("id"), call.json().asJsonObject), 201)
        }

        // updateNormalQuestionnaire: the questions answered again replace their earlier answers
        backend.route("PUT", "/hs/send-questionnaire/{id}") { call ->
            val account = call.account()
            Reply.json(call.store.diet.updateQuestionnaire(account.idUser, call.param("id"), call.json().asJsonObject))
        }
    }

    /** The induction health form's endpoints (InductionQuestionnaireRepository). */
    fun registerInductionForm(backend: StubBackend) {
        // getInductionQuestionnaire: the centre's induction form (Form, texts in translations)
        backend.route("GET", "/hs/induction-questionnaire") { call ->
            call.account()
            Reply.json(call.store.diet.inductionForm)
        }

        // setInductionQuestionnaire: the member's answers ([FormResponse]); every question needs
        // one, and the member's onboarding counts as answered
        backend.route("POST", "/hs/induction-questionnaire") { call ->
            val account = call.account()
            val answers = call.json().takeIf { it.isJsonArray }?.asJsonArray
                ?: throw Refused(400, 400, "The body is not a list of answers")
            call.store.diet.answerInduction(account.idUser, answers)
            account.settings.getAsJsonObject("memberPermission").addProperty("isAnsweredOnBoarding", true)
            Reply.noContent()
        }
    }

    private fun JsonObject.intake(idIntake: Int): JsonObject =
        getAsJsonArray("intakes").map { it.asJsonObject }.firstOrNull { it.get("idIntake").asInt == idIntake }
            ?: throw Refused(404, 404, "No intake $idIntake in this diet")

    private fun JsonArray.indexOfFirst(predicate: (JsonElement) -> Boolean): Int {
        for (i in 0 until size()) if (predicate(get(i))) return i
        return -1
    }
}

/** The members' diets (DietEndpoints): consents, plans and the menus of each date. */
class DietStore {

    class Plan(val id: Int, val workoutKcals: Double, val restKcals: Double)

    /** The centre's induction health form (seed inductionForm) and each member's answers to it. */
    var inductionForm = JsonObject()
        private set
    val inductionAnswers = mutableMapOf<Int, JsonArray>()
    private val meals = mutableListOf<JsonObject>()

    /** The centres' questionnaires (seed questionnaires) and the members' answers: (idUser, id) to them. */
    private val questionnaires = mutableListOf<JsonObject>()
    val questionnaireAnswers = mutableMapOf<Pair<Int, Int>, JsonObject>()

    /** Each member's induction assistant tasks (seed inductionAssistantTasks): idUser to them. */
    val onboardingTasks = mutableMapOf<Int, JsonArray>()
    /** The staff who give the assistant's appointments, with their daily hours (seed inductionStaff). */
    private val inductionStaff = mutableListOf<JsonObject>()
    private var nextStaffAssignTask = 7100
    private var nextAnswersId = 9100
    val lopdAccepted = mutableSetOf<Int>()
    val plans = mutableMapOf<Int, Plan>()

    /** Menus already asked for: (idUser, date) to MenuDietDay. */
    private val days = mutableMapOf<Pair<Int, String>, JsonObject>()
    private var nextPlanId = 70

    fun reseed(seed: JsonObject) {
        meals.clear(); lopdAccepted.clear(); plans.clear(); days.clear(); nextPlanId = 70
        inductionForm = seed.getAsJsonObject("inductionForm") ?: JsonObject()
        inductionAnswers.clear()
        questionnaires.clear(); questionnaireAnswers.clear(); nextAnswersId = 9100
        seed.getAsJsonArray("questionnaires")?.forEach { questionnaires += it.asJsonObject }
        onboardingTasks.clear()
        inductionStaff.clear(); nextStaffAssignTask = 7100
        seed.getAsJsonArray("inductionStaff")?.forEach { inductionStaff += it.asJsonObject }
        seed.getAsJsonArray("inductionAssistantTasks")?.forEach {
            onboardingTasks[it.asJsonObject.get("idUser").asInt] = it.asJsonObject.getAsJsonArray("tasks")
        }
        seed.getAsJsonArray("questionnaireAnswers")?.forEach {
            val answers = it.asJsonObject
            questionnaireAnswers[answers.get("idMember").asInt to answers.get("idQuestionnaire").asInt] = answers
        }
        seed.getAsJsonArray("dietMeals")?.forEach { meals += it.asJsonObject }
        seed.getAsJsonArray("dietLopdAccepted")?.forEach { lopdAccepted += it.asInt }
        seed.getAsJsonArray("dietPlans")?.forEach { plan ->
            generate(plan.asJsonObject.get("idUser").asInt, plan.asJsonObject)
        }
    }

    /**
     * A plan from GenerateDiet (gender 0 man / 1 woman, birthdate, height cm, weight kg,
     * activityLevel 1-4, target 1 lose fat / 2 gain muscle, workoutTimeOfDay 1-2): the energy of a
     * rest day is the basal energy (Mifflin-St Jeor) times the activity, less 15 % to lose fat or
     * 10 % more to gain muscle; a training day adds 250 kcal.
     */
    fun generate(idUser: Int, body: JsonObject): Plan {
        val gender = body.int("gender", 0..1, "gender")
        val height = body.int("height", 100..250, "height")
        val weight = body.get("weight")?.asDouble?.takeIf { it in 30.0..300.0 }
            ?: throw Refused(400, 400, "The weight must be between 30 and 300 kg")
        val activity = body.int("activityLevel", 1..4, "activity level")
        val target = body.int("target", 1..2, "goal")
        body.int("workoutTimeOfDay", 1..2, "training time")
        val age = age(body.string("birthdate").orEmpty())
        val basal = 10 * weight + 6.25 * height - 5 * age + if (gender == 0) 5 else -161
        val rest = basal * listOf(1.2, 1.375, 1.55, 1.725)[activity - 1] * if (target == 1) 0.85 else 1.1
        val plan = Plan(nextPlanId++, (rest + 250).roundToInt().toDouble(), rest.roundToInt().toDouble())
        plans[idUser] = plan
        days.keys.removeAll { it.first == idUser }
        return plan
    }

    /**
     * Keeps the member's answers to the induction form: each names an option of the form (by its
     * id); a free-text question (type 1) needs its comment, and no question may stay unanswered.
     */
    fun answerInduction(idUser: Int, answers: JsonArray) {
        val chosen = answers.map { it.asJsonObject }.filter { !(it.get("isDeleted")?.asBoolean ?: false) }
        val questions = inductionForm.getAsJsonArray("blocks").flatMap { it.asJsonObject.getAsJsonArray("questions") }
            .map { it.asJsonObject }
        val optionIds = questions.flatMap { q -> q.getAsJsonArray("options").map { it.asJsonObject.get("id").asInt } }
        chosen.forEach { answer ->
            if ((answer.get("idOption")?.takeIf { it.isJsonPrimitive }?.asInt ?: -1) !in optionIds) throw Refused(400, 400, "An answer names no option of the form")
        }
        questions.forEach { question ->
            val options = question.getAsJsonArray("options").map { it.asJsonObject.get("id").asInt }
            val own = chosen.filter { it.get("idOption").asInt in options }
            val answered = if (question.get("type").asInt == 1) {
                own.any { it.getAsJsonObject("comment")?.string("text")?.isNotBlank() == true }
            } else {
                own.isNotEmpty()
            }
            if (!answered) throw Refused(400, 400, "Question ${question.get("id").asInt} has no answer")
        }
        inductionAnswers[idUser] = answers
    }

    fun task(idUser: Int, idTask: Int): JsonObject =
        onboardingTasks[idUser]?.map { it.asJsonObject }?.firstOrNull { it.get("idTask").asInt == idTask }
            ?: throw Refused(404, 404, "The member has no task $idTask")

    /** Each staff member's hours of [day] that no member has booked, as TaskAvailability. */
    fun availability(task: JsonObject, day: String): JsonArray = JsonArray().apply {
        val booked = onboardingTasks.values.flatMap { it.map { t -> t.asJsonObject } }
            .filter { it.get("state").asInt == 1 }
            .map { it.get("idStaff")?.asInt to it.string("dateTimeScheduled") }.toSet()
        inductionStaff.forEach { staff ->
            val times = staff.getAsJsonArray("times").map { "${day}T${it.asString}:00" }
                .filter { (staff.get("id").asInt to it) !in booked }
            if (times.isEmpty()) return@forEach
            add(JsonObject().apply {
                add("availableTimes", JsonArray().apply { times.forEach { add(it) } })
                addProperty("date", day)
                addProperty("duration", task.get("duration").asInt)
                add("rooms", rooms(staff))
                add("staff", staffOf(staff))
            })
        }
    }

    /** Books a free hour of a staff member for the member's pending task: it is then assigned. */
    fun book(idUser: Int, body: JsonObject) {
        val task = task(idUser, body.get("idTask")?.asInt ?: throw Refused(400, 400, "idTask is required"))
        if (body.get("idMemberGroupTask")?.asInt != task.get("idMemberGroupTask").asInt) throw Refused(404, 404, "No such task")
        if (task.get("state").asInt != 0) throw Refused(409, 409, "The task is not pending")
        val idStaff = body.get("idStaff")?.asInt
        val dateTime = body.string("dateTime").orEmpty()
        val staff = inductionStaff.firstOrNull { it.get("id").asInt == idStaff } ?: throw Refused(404, 404, "No staff member $idStaff")
        if (availability(task, dateTime.take(10)).none { a ->
                a.asJsonObject.getAsJsonObject("staff").get("id").asInt == idStaff &&
                    a.asJsonObject.getAsJsonArray("availableTimes").any { it.asString == dateTime }
            }) throw Refused(409, 409, "That hour is not free")
        task.addProperty("state", 1)
        task.addProperty("dateTimeScheduled", dateTime)
        task.addProperty("idStaffAssignTask", nextStaffAssignTask++)
        task.addProperty("idStaff", staff.get("id").asInt)
    }

    /** The appointment booked for a task (GetSheduleTask). */
    fun appointment(task: JsonObject): JsonObject {
        if (task.get("state").asInt != 1) throw Refused(404, 404, "The task has no appointment")
        val staff = inductionStaff.first { it.get("id").asInt == task.get("idStaff").asInt }
        return JsonObject().apply {
            addProperty("idStaffAssignTask", task.get("idStaffAssignTask").asInt)
            add("task", JsonObject().apply {
                addProperty("code", task.string("code")); addProperty("color", task.string("color"))
                addProperty("id", task.get("idTask").asInt); addProperty("name", task.string("name"))
                addProperty("urlPhoto", ""); addProperty("description", task.string("description"))
            })
            add("staff", staffOf(staff))
            addProperty("dateTime", task.string("dateTimeScheduled"))
            add("rooms", rooms(staff))
        }
    }

    /** Cancels the task's appointment that [idStaffAssignTask] names; the task is pending again. */
    fun cancel(idUser: Int, idTask: Int, idStaffAssignTask: Int) {
        val task = task(idUser, idTask)
        if (task.get("state").asInt != 1 || task.get("idStaffAssignTask")?.asInt != idStaffAssignTask)
            throw Refused(404, 404, "No appointment $idStaffAssignTask for task $idTask")
        task.addProperty("state", 0)
        listOf("dateTimeScheduled", "idStaffAssignTask", "idStaff").forEach { task.remove(it) }
    }

    private fun staffOf(staff: JsonObject) = JsonObject().apply {
        addProperty("id", staff.get("id").asInt); addProperty("name", staff.string("name"))
        addProperty("lastName", staff.string("lastName")); addProperty("photo", "")
        addProperty("publicToken", ""); addProperty("urlPhoto", "")
    }

    private fun rooms(staff: JsonObject) = JsonArray().apply {
        add(JsonObject().apply { addProperty("capacity", 1); addProperty("id", 1); addProperty("room", staff.string("room")) })
    }

    fun questionnaire(id: String): JsonObject =
        questionnaires.firstOrNull { it.get("id").asInt.toString() == id } ?: throw Refused(404, 404, "No questionnaire $id")

    /** Each questionnaire of the centre for the member, completedOn set once they answered it. */
    fun questionnaireStates(idUser: Int, idCenter: Int): JsonArray = JsonArray().apply {
        questionnaires.filter { it.get("idCenter").asInt == idCenter }.forEach { q ->
            add(JsonObject().apply {
                val id = q.get("id").asInt
                addProperty("idQuestionnaire", id)
                addProperty("idMember", idUser)
                addProperty("name", q.string("name"))
                addProperty("description", q.string("description"))
                addProperty("createdOn", q.string("createdOn"))
                addProperty("completedOn", questionnaireAnswers[idUser to id]?.string("completedOn"))
                addProperty("maxScore", q.get("maxScore").asDouble)
                addProperty("score", 0.0)
            })
        }
    }

    /** The member's first answers to a questionnaire: each question of it answered, free text (type 1) with its text. */
    fun answerQuestionnaire(idUser: Int, id: String, body: JsonObject): JsonObject {
        val questionnaire = questionnaire(id)
        val key = idUser to questionnaire.get("id").asInt
        if (key in questionnaireAnswers) throw Refused(409, 409, "The questionnaire was already answered")
        val responses = liveResponses(questionnaire, body)
        questions(questionnaire).forEach { question ->
            if (!answered(question, responses)) throw Refused(400, 400, "Question ${question.get("id").asInt} has no answer")
        }
        val answersId = nextAnswersId++
        responses.forEach { it.addProperty("idMemberQuestionnaire", answersId) }
        return JsonObject().apply {
            addProperty("id", answersId)
            addProperty("idQuestionnaire", key.second)
            addProperty("idMember", idUser)
            addProperty("completedOn", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().time))
            add("memberResponses", JsonArray().apply { responses.forEach { add(it) } })
        }.also { questionnaireAnswers[key] = it }
    }

    /** A change of the member's answers: each question it answers again gets these answers; none may be left without one. */
    fun updateQuestionnaire(idUser: Int, id: String, body: JsonObject): JsonObject {
        val questionnaire = questionnaire(id)
        val stored = questionnaireAnswers[idUser to questionnaire.get("id").asInt]
            ?: throw Refused(404, 404, "The questionnaire has not been answered")
        if (body.get("id")?.asInt != stored.get("id").asInt) throw Refused(409, 409, "These are not the member's answers")
        val responses = liveResponses(questionnaire, body)
        val optionsOf = questions(questionnaire).associate { q -> q.get("id").asInt to q.getAsJsonArray("options").map { it.asJsonObject.get("idOption").asInt } }
        val named = body.getAsJsonArray("memberResponses").map { it.asJsonObject.get("idOption")?.takeIf { o -> o.isJsonPrimitive }?.asInt }
        val touched = optionsOf.filterValues { options -> named.any { it in options } }.keys
        val kept = stored.getAsJsonArray("memberResponses").map { it.asJsonObject }.filter { it.get("idQuestion").asInt !in touched }
        val merged = kept + responses.onEach { it.addProperty("idMemberQuestionnaire", stored.get("id").asInt) }
        questions(questionnaire).forEach { question ->
            if (!answered(question, merged)) throw Refused(400, 400, "Question ${question.get("id").asInt} has no answer")
        }
        stored.add("memberResponses", JsonArray().apply { merged.forEach { add(it) } })
        return stored
    }

    private fun questions(questionnaire: JsonObject) =
        questionnaire.getAsJsonArray("blocks").flatMap { it.asJsonObject.getAsJsonArray("questions") }.map { it.asJsonObject }

    /** The answers not deleted, each naming an option of the questionnaire (idQuestion taken from it). */
    private fun liveResponses(questionnaire: JsonObject, body: JsonObject): List<JsonObject> {
        val options = questions(questionnaire).flatMap { q -> q.getAsJsonArray("options").map { it.asJsonObject } }
        return (body.getAsJsonArray("memberResponses") ?: throw Refused(400, 400, "memberResponses is missing"))
            .map { it.asJsonObject.deepCopy() }
            .filter { !(it.get("isDeleted")?.asBoolean ?: false) }
            .onEach { response ->
                val option = options.firstOrNull { it.get("idOption").asInt == response.get("idOption")?.takeIf { o -> o.isJsonPrimitive }?.asInt }
                    ?: throw Refused(400, 400, "An answer names no option of the questionnaire")
                response.addProperty("idQuestion", option.get("idQuestion").asInt)
            }
    }

    private fun answered(question: JsonObject, responses: List<JsonObject>): Boolean {
        val own = responses.filter { it.get("idQuestion").asInt == question.get("id").asInt }
        return if (question.get("type").asInt == 1) {
            own.any { it.getAsJsonObject("comment")?.string("text")?.isNotBlank() == true }
        } else {
            own.isNotEmpty()
        }
    }

    /** The menu of [date] for the member, made from their plan the first time. */
    fun day(idUser: Int, date: String): JsonObject {
        if (idUser !in lopdAccepted) throw Refused(409, DietEndpoints.LOPD_REQUIRED, "The diet consent has not been accepted")
        val plan = plans[idUser] ?: throw Refused(404, DietEndpoints.NO_DIET, "The member has no diet")
        return days.getOrPut(idUser to date) {
            JsonObject().apply {
                addProperty("date", date)
                add("restDiet", diet(plan.id * 10 + 2, plan.restKcals, REST_DAY))
                add("workoutDiet", diet(plan.id * 10 + 1, plan.workoutKcals, TRAINING_DAY))
            }
        }
    }

    /** The diet [dietId] (training or rest day) of the member's menu of [date]. */
    fun dietOfDay(idUser: Int, dietId: String, date: String): JsonObject {
        val day = day(idUser, date)
        return listOf("workoutDiet", "restDiet").map { day.getAsJsonObject(it) }
            .firstOrNull { it.get("id").asInt.toString() == dietId }
            ?: throw Refused(404, 404, "No diet $dietId on $date")
    }

    /** The next meal of the intake's kind after the one it holds, scaled to the same energy. */
    fun alternative(intake: JsonObject): JsonObject {
        val kind = meals.filter { it.get("type").asInt == intake.get("type").asInt }
        val current = kind.indexOfFirst { it.string("name") == intake.string("name") }
        val next = kind[(current + 1) % kind.size]
        return intake(intake.get("idIntake").asInt, next, intake.get("kcals").asDouble / next.get("kcals").asDouble)
    }

    private fun diet(id: Int, kcals: Double, kinds: List<Int>): JsonObject {
        val chosen = kinds.map { kind -> meals.first { it.get("type").asInt == kind } }
        val scale = kcals / chosen.sumOf { it.get("kcals").asDouble }
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("kcalsObjetive", kcals)
            add("intakes", JsonArray().apply { chosen.forEach { add(intake(it.get("type").asInt, it, scale)) } })
        }.also { summarize(it) }
    }

    /** An intake of the diet: idIntake is its kind (breakfast 1, lunch 3 ...), one of each a day. */
    private fun intake(idIntake: Int, meal: JsonObject, scale: Double) = JsonObject().apply {
        addProperty("idIntake", idIntake)
        addProperty("type", meal.get("type").asInt)
        addProperty("name", meal.string("name"))
        listOf("kcals", "fats", "hydratos", "proteins").forEach { addProperty(it, round1(meal.get(it).asDouble * scale)) }
        addProperty("isValidated", false)
        addProperty("observation", meal.string("observation"))
        addProperty("making", meal.string("making"))
    }

    companion object {
        private val TRAINING_DAY = listOf(1, 3, 12, 6)
        private val REST_DAY = listOf(1, 2, 3, 4, 6)

        /** The eaten energy and the share of each macro (kcal of protein and carbs 4/g, fat 9/g). */
        fun summarize(diet: JsonObject) {
            val intakes = diet.getAsJsonArray("intakes").map { it.asJsonObject }
            diet.addProperty("kcalsCompleted", round1(intakes.filter { it.get("isValidated").asBoolean }.sumOf { it.get("kcals").asDouble }))
            val proteins = intakes.sumOf { it.get("proteins").asDouble } * 4
            val carbs = intakes.sumOf { it.get("hydratos").asDouble } * 4
            val fats = intakes.sumOf { it.get("fats").asDouble } * 9
            val total = (proteins + carbs + fats).takeIf { it > 0 } ?: 1.0
            diet.addProperty("proteinPercentage", round1(proteins * 100 / total))
            diet.addProperty("hydratesPercentage", round1(carbs * 100 / total))
            diet.addProperty("fatPercentage", round1(fats * 100 / total))
        }

        private fun round1(value: Double) = (value * 10).roundToInt() / 10.0

        private fun JsonObject.int(name: String, range: IntRange, what: String): Int =
            get(name)?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it in range }
                ?: throw Refused(400, 400, "The $what is missing or out of range")

        /** Age in years from a birthdate in the API's format, yyyy-MM-dd. */
        private fun age(birthdate: String): Int {
            val born = listOf("yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
                try {
                    SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(birthdate)
                } catch (e: ParseException) {
                    null
                }
            } ?: throw Refused(400, 400, "The birthdate is not a date")
            val now = Calendar.getInstance()
            val then = Calendar.getInstance().apply { time = born }
            if (!then.before(now)) throw Refused(400, 400, "The birthdate must be before today")
            var years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR)
            if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) years--
            return years
        }
    }
}
