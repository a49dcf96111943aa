/*
 * Stand-in for the club's backend, not part of the app: the health part's endpoints (manual
 * weighings, the weighing history and its deletion, the health tests' results, the Google Fit days of
 * the members' devices). A member's weighings are the "weighings"
 * of the account's home data in the store, the same list that current-weight reads.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale

object HealthEndpoints {

    fun register(backend: StubBackend) {
        // ManualRegisterWeightRepository: ManualRegisterWeightData (date yyyy-MM-dd, weight kg,
        // height cm, imc, massFat %, massMuscle kg; zero where the member left a field empty)
        backend.route("POST", "/members/{memberId}/weighings/manual") { call ->
            val account = call.account(call.param("memberId"))
            val body = call.json().asJsonObject
            val weight = body.number("weight")
            if (weight <= 0.0) throw Refused(400, 400, "The weight is required")
            if (body.number("massMuscle") > weight) throw Refused(400, 400, "The muscle mass is more than the weight")
            val date = body.string("date").orEmpty()
            if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(date)) throw Refused(400, 400, "The date is not yyyy-MM-dd")
            // An empty height is the member's stored one; a given one is stored as theirs
            val personalData = account.settings.getAsJsonObject("personalData")
            val height = body.number("height").takeIf { it > 0.0 } ?: personalData.number("height")
            if (body.number("height") > 0.0) personalData.addProperty("height", height)
            // The BMI is the member's when given, else computed from weight and height
            val imc = body.number("imc").takeIf { it > 0.0 }
                ?: if (height > 0.0) weight / Math.pow(height / 100.0, 2.0) else 0.0
            val weighings = weighingsOf(account)
            val weighing = JsonObject().apply {
                addProperty("id", (weighings.maxOfOrNull { it.asJsonObject.number("id") } ?: 0.0).toInt() + 1)
                addProperty("dateScale", "${date}T00:00:00")
                addProperty("weight", weight)
                addProperty("imc", round1(imc))
                addProperty("massFat", body.number("massFat"))
                addProperty("massMuscle", body.number("massMuscle"))
                addProperty("height", height)
                addProperty("weighingType", MANUAL)
            }
            weighings.add(weighing)
            Reply.json(weighing)
        }

        // SendWeightMeasurementsRepository: a classic scale's weighing (SendWeightMeasurementsData:
        // the session's token and centre travel in the body; date is the scale's UTC instant)
        backend.route("POST", "/api/send-weighing") { call ->
            val body = call.json().asJsonObject
            val account = backend.store.accountOfSession(body.string("token").orEmpty())
                ?: throw Refused(401, 401, "The session has expired")
            val data = body.getAsJsonObject("data") ?: throw Refused(400, 400, "No weighing")
            if (data.number("weight") <= 0.0) throw Refused(400, 400, "The weight is required")
            val date = data.string("date").orEmpty()
            if (!Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z?").matches(date)) {
                throw Refused(400, 400, "The date is not an ISO instant")
            }
            val weighings = weighingsOf(account)
            val weighing = JsonObject().apply {
                addProperty("id", (weighings.maxOfOrNull { it.asJsonObject.number("id") } ?: 0.0).toInt() + 1)
                addProperty("dateScale", date.removeSuffix("Z"))
                addProperty("weight", data.number("weight"))
                addProperty("imc", data.number("bmi"))
                addProperty("massFat", data.number("bodyFat"))
                addProperty("massMuscle", data.number("muscleMass"))
                addProperty("massBone", data.number("boneMass"))
                addProperty("water", data.number("water"))
                addProperty("adiposity", data.number("fatIndex"))
                addProperty("tmd", data.number("basalMetabolism"))
                addProperty("weighingType", CLASSIC_SCALE)
            }
            weighings.add(weighing)
            Reply.ok()
        }

        // MeasurementsScaleProRepository.sendMeasurements: a Pro scale's weighing of the member
        // (SendMeasurementsProData; date is the scale's UTC instant, detail the segmental figures)
        backend.route("POST", "/members/{memberId}/weighings/pro") { call ->
            val account = call.account(call.param("memberId"))
            val body = call.json().asJsonObject
            if (body.number("weight") <= 0.0) throw Refused(400, 400, "The weight is required")
            val date = body.string("date").orEmpty()
            if (!Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z?").matches(date)) {
                throw Refused(400, 400, "The date is not an ISO instant")
            }
            val weighings = weighingsOf(account)
            weighings.add(JsonObject().apply {
                addProperty("id", (weighings.maxOfOrNull { it.asJsonObject.number("id") } ?: 0.0).toInt() + 1)
                addProperty("dateScale", date.removeSuffix("Z"))
                addProperty("weight", body.number("weight"))
                addProperty("imc", body.number("imc"))
                addProperty("massFat", body.number("bodyFat"))
                addProperty("massMuscle", body.number("muscleMass"))
                addProperty("massBone", body.number("boneMass"))
                addProperty("water", body.number("percentageWater"))
                addProperty("adiposity", body.number("visceralFat"))
                addProperty("tmd", body.number("basalMetabolism"))
                addProperty("height", body.number("height"))
                add("detail", body.getAsJsonObject("detail")?.deepCopy() ?: JsonObject())
                addProperty("weighingType", PRO_SCALE)
            })
            Reply.ok()
        }

        // HealthTestRepository.getWeightHistory: the session's member's weighings, oldest first,
        // as WeightHistory; the scale's date is stored in UTC, so dateScaleUTC is the same instant
        backend.route("GET", "/members/weight-history") { call ->
            val history = weighingsOf(call.account()).map { it.asJsonObject.deepCopy() }
                .sortedBy { it.string("dateScale").orEmpty() }
                .onEach { weighing ->
                    weighing.addProperty("dateScaleUTC", weighing.string("dateScale"))
                    if (!weighing.has("tmb")) weighing.addProperty("tmb", weighing.number("tmd"))
                    weighing.remove("detail")
                }
            Reply.json(JsonObject().apply { add("history", JsonArray().apply { history.forEach { add(it) } }) })
        }

        // MeasurementsScaleProRepository.getMeasurement: one Pro scale weighing of the session's
        // member with its segmental detail (SendMeasurementsProData)
        backend.route("GET", "/members/scale-pro-data/{id}") { call ->
            val account = call.account()
            val weighing = weighingsOf(account).map { it.asJsonObject }
                .firstOrNull { it.number("id").toInt().toString() == call.param("id") }
                ?: throw Refused(404, 404, "No weighing ${call.param("id")}")
            val detail = weighing.getAsJsonObject("detail")
                ?: throw Refused(404, 404, "Weighing ${call.param("id")} is not a Pro scale weighing")
            Reply.json(JsonObject().apply {
                addProperty("date", weighing.string("dateScale"))
                addProperty("bodyFat", weighing.number("massFat"))
                addProperty("basalMetabolism", weighing.number("tmd"))
                addProperty("imc", weighing.number("imc"))
                addProperty("height", weighing.number("height").toInt())
                addProperty("muscleMass", weighing.number("massMuscle"))
                addProperty("visceralFat", weighing.number("adiposity"))
                addProperty("percentageWater", weighing.number("water"))
                addProperty("weight", weighing.number("weight"))
                addProperty("boneMass", weighing.number("massBone"))
                add("detail", detail.deepCopy())
            })
        }

        // HealthTestRepository.getBloodPressureTest: the member's readings and the categories'
        // legend (BloodPressureTestData), only the session's own member; none yet is an empty list
        backend.route("GET", "/members/bloodpressure-test/{memberId}") { call ->
            val account = call.account(call.param("memberId"))
            val home = account.home ?: throw Refused(404, 404, "The member has no home data")
            val tests = home.getAsJsonObject("bloodPressure")?.deepCopy()
                ?: JsonObject().apply { add("tests", JsonArray()); add("legend", JsonObject().apply { add("categories", JsonObject()) }) }
            Reply.json(tests)
        }

        // HealthTestRepository.getParQ11Test: the member's PAR-Q answers (PARQ11TestData), only the
        // session's own member; not answered yet is an empty list
        backend.route("GET", "/members/parq-11-test/{memberId}") { call ->
            val account = call.account(call.param("memberId"))
            val home = account.home ?: throw Refused(404, 404, "The member has no home data")
            val answers = home.getAsJsonArray("parq")?.deepCopy() ?: JsonArray()
            Reply.json(JsonObject().apply { add("listQuestion", answers) })
        }

        // HealthTestRepository.getRockportTest: the member's Rockport tests and the legend of their
        // categories (RockportTestData), only the session's own member; none yet is an empty list
        backend.route("GET", "/members/rockport-test/{memberId}") { call ->
            Reply.json(testResults(call, "rockport"))
        }

        // HealthTestRepository.getCooperTest: the member's Cooper tests (metres in twelve minutes)
        // and the legend of their categories (CooperTestData)
        backend.route("GET", "/members/cooper-test/{memberId}") { call ->
            Reply.json(testResults(call, "cooper"))
        }

        // HealthTestRepository.getFlexibilityTest: the member's sit-and-reach tests (centimetres)
        // and each category's ranges for men and women (FlexibilityTestData)
        backend.route("GET", "/members/flexibility-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonObject("flexibility")?.deepCopy()
                ?: JsonObject().apply { add("tests", JsonArray()); add("legend", JsonObject().apply { add("categories", JsonObject()) }) })
        }

        // HealthTestRepository.getStrengthTest: the member's strength tests, one per muscle group
        // and date with its series by %1RM (StrengthTestData, a plain list)
        backend.route("GET", "/members/strength-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("strength")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.getMeasurementsTest: the member's body measurements (MeasurementsListData:
        // a body part's index, its perimeter in centimetres and the date)
        backend.route("GET", "/members/measurements-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("measurements")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.getV02Test: the member's VO2max tests (V02TestData, a plain list)
        backend.route("GET", "/members/v02-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("vo2")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.getRalviZaTest: the member's nutrition analysis reports
        // (DownloadTestData, a plain list of files)
        backend.route("GET", "/members/nutritional-analysis-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("nutritionReports")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.getTorronoTest: the member's test battery reports (DownloadTestData)
        backend.route("GET", "/members/torrono-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("batteryReports")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.getTracingTest: the member's follow-up reports (DownloadTestData)
        backend.route("GET", "/members/tracing-test/{memberId}") { call ->
            val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
            Reply.json(home.getAsJsonArray("followUpReports")?.deepCopy() ?: JsonArray())
        }

        // HealthTestRepository.removeHistoryWeight: only a weighing of the session's member
        backend.route("DELETE", "/members/remove-history-weight/{id}") { call ->
            val weighings = weighingsOf(call.account())
            val found = weighings.firstOrNull { it.asJsonObject.number("id").toInt().toString() == call.param("id") }
                ?: throw Refused(404, 404, "No weighing ${call.param("id")}")
            weighings.remove(found)
            Reply.ok()
        }

        // SyncDataFitRepository.registerDeviceId: the member's device that syncs Google Fit (RegisterDeviceId)
        backend.route("POST", "/members/register-health-device-id") { call ->
            val account = call.account()
            val id = call.json().asJsonObject.string("idDevice")?.takeIf { it.isNotBlank() }
                ?: throw Refused(400, 400, "The device id is missing")
            call.store.fitDevices[id] = FitDevice(account.idUser)
            Reply.ok()
        }

        // SyncDataFitRepository.getLastSyncDate (LastSyncDate): the last day received, and the last whole day (before today)
        backend.route("GET", "/members/data-last-sync/{deviceId}") { call ->
            val days = fitDeviceOf(call).days.keys.sorted()
            val today = java.time.LocalDate.now().toString()
            Reply.json(mapOf("lastSyncDate" to days.lastOrNull(), "syncDate" to days.lastOrNull { it < today }))
        }

        // SyncDataFitRepository.setDeviceDataDays: the days' Fit data (SyncDayDataFit), a day sent again replaces it
        backend.route("POST", "/members/device-day-data/{deviceId}") { call ->
            val device = fitDeviceOf(call)
            call.json().asJsonArray.forEach {
                val day = it.asJsonObject
                val date = day.string("day").orEmpty()
                if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(date)) throw Refused(400, 400, "The day is not yyyy-MM-dd")
                device.days[date] = day
            }
            Reply.ok()
        }
    }

    /** A device registered for the Fit sync, of member [idUser]: the days it sent, by yyyy-MM-dd. */
    class FitDevice(val idUser: Int, val days: MutableMap<String, JsonObject> = LinkedHashMap())

    /** The path's device, which must be one of the session's member. */
    private fun fitDeviceOf(call: Call): FitDevice {
        val account = call.account()
        return call.store.fitDevices[call.param("deviceId")]?.takeIf { it.idUser == account.idUser }
            ?: throw Refused(404, 404, "Unknown device ${call.param("deviceId")}")
    }

    /** weighingType of a weighing written by hand (the classic scales send 5 and 7, the Pro scale 8). */
    const val MANUAL = 3

    /** weighingType of a classic scale's weighing. */
    const val CLASSIC_SCALE = 5

    /** weighingType of a Pro scale's weighing. */
    const val PRO_SCALE = 8

    /** The account's weighings, created empty on its first weighing. */
    /** A test's results in the member's home data: {tests, legend}; none yet has no tests. */
    private fun testResults(call: Call, name: String): JsonObject {
        val home = call.account(call.param("memberId")).home ?: throw Refused(404, 404, "The member has no home data")
        return home.getAsJsonObject(name)?.deepCopy()
            ?: JsonObject().apply { add("tests", JsonArray()); add("legend", JsonObject().apply { add("identifiers", JsonArray()); add("categories", JsonObject()) }) }
    }

    fun weighingsOf(account: StubStore.Account): JsonArray {
        val home = account.home ?: throw Refused(404, 404, "The member has no home data")
        return home.getAsJsonArray("weighings") ?: JsonArray().also { home.add("weighings", it) }
    }

    private fun JsonObject.number(name: String): Double =
        get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble ?: 0.0

    private fun round1(value: Double): Double = String.format(Locale.ROOT, "%.1f", value).toDouble()
}
