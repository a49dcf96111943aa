/*
 * Stand-in for the club's backend, not part of the app: what the app loads after the login and on
 * every start (member settings, custom-app configuration, push registration, chat access) and the
 * cards of the home tab.
 */
package stubs

import com.google.gson.JsonObject
import java.util.UUID

object StartEndpoints {

    /** The error code for a member who has not verified the e-mail yet (SettingsCoroutine). */
    const val EMAIL_NOT_VERIFIED = 5317

    fun register(backend: StubBackend) {
        // SettingsRepository.getSettings: the member's settings in the selected centre
        backend.route("GET", "/members/{memberId}/settings") { call ->
            val account = call.account(call.param("memberId"))
            if (account.member.isEmailVerified == false) {
                throw Refused(403, EMAIL_NOT_VERIFIED, "Verify your e-mail address to go on")
            }
            Reply.json(settings(call.store, account, call.center(account)))
        }

        // SettingsRepository.updateScaleData: BasculeConfig goes into the personal data
        backend.route("PUT", "/members/{memberId}/scale-config") { call ->
            val account = call.account(call.param("memberId"))
            val personalData = account.settings.getAsJsonObject("personalData")
            val body = call.json().asJsonObject
            listOf("gender", "birthdate", "activityLevel", "height").forEach { name ->
                body.get(name)?.let { personalData.add(name, it) }
            }
            Reply.ok()
        }

        // CustomAppRepository: the configuration of the selected centre's club app
        backend.route("GET", "/tg-center/custom-app") { call ->
            val center = call.center(call.account())
            Reply.json(call.store.apps.getValue(center.idTgCustom).customApp)
        }

        // RegisterTokenRepository: RegisterTokenData for the session's member
        backend.route("POST", "/notifications/devices/register-token") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            val token = body.string("token") ?: throw Refused(400, 400, "The device token is missing")
            call.store.devices.removeAll { it.token == token }
            call.store.devices += StubStore.Device(
                idUser = account.idUser,
                token = token,
                os = body.string("os"),
                idTgCustom = body.get("idTgCustom")?.takeIf { it.isJsonPrimitive }?.asInt,
                hardwareId = body.string("hardwareId"),
            )
            Reply.ok()
        }

        // ChatAuthRepository: a chat access token for the session's member, in the form that the conversations
        // service's stand-in (stubs/library/com/twilio/conversations) reads the member's identity from
        backend.route("GET", "/chat/auth") { call ->
            val account = call.account()
            if (!call.store.chat.available) throw Refused(503, 503, "The chat service is not available")
            val chatToken = "identity:member-${account.idUser}:${UUID.randomUUID()}"
            call.store.chatTokens[chatToken] = account.idUser
            Reply.json(mapOf("accessToken" to chatToken, "identity" to "member-${account.idUser}"))
        }

        // Home cards (repository/home)
        backend.route("GET", "/members/{memberId}/assistant-progress") { call ->
            val tasks = call.account(call.param("memberId")).home?.getAsJsonArray("onboardingTasks")
                ?.map { it.asJsonObject } ?: throw Refused(404, 404, "The member has no onboarding assistant")
            val done = tasks.count { it.get("done").asBoolean }
            Reply.json(mapOf(
                "completedTasks" to done,
                "totalTasks" to tasks.size,
                "percentageProgress" to if (tasks.isEmpty()) 0 else done * 100 / tasks.size,
                "name" to tasks.firstOrNull { !it.get("done").asBoolean }?.string("name"),
            ))
        }

        backend.route("GET", "/members/{memberId}/current-weight") { call ->
            val weighings = call.account(call.param("memberId")).home?.getAsJsonArray("weighings")
            // dateScale is ISO, so the latest one sorts last
            val latest = weighings?.map { it.asJsonObject }?.maxByOrNull { it.string("dateScale").orEmpty() }
                ?: throw Refused(404, 404, "The member has no weighing yet")
            Reply.json(latest)
        }

        backend.route("GET", "/members/schedules") { call ->
            val account = call.account()
            val diary = account.home?.getAsJsonArray("diary")?.map { it.asJsonObject }.orEmpty() +
                // and the services she has booked (ServicesEndpoints)
                call.store.services.diary(account.idUser).map { StubBackend.gson.toJsonTree(it).asJsonObject }
            Reply.json(diary.sortedBy { it.string("date").orEmpty() })
        }

        // Without a routine the v1 resume answers the error code 1001 (HasPreviousTrainingController)
        backend.route("GET", "/workout/{memberId}/workout-resume") { call ->
            val resume = call.account(call.param("memberId")).home?.getAsJsonObject("workoutResume")
                ?: throw Refused(404, 1001, "The member has no workout assigned")
            Reply.json(resume)
        }

        // The v2 resumes answer 204 when the member has none (WorkoutResumeRepository)
        backend.route("GET", "/workout-v2/programs/active") { call ->
            call.account().home?.getAsJsonObject("programActive")?.let { Reply.json(it) } ?: Reply.noContent()
        }

        backend.route("GET", "/workout-v2/workouts/resume") { call ->
            call.account().home?.getAsJsonObject("workoutResumeV2")?.let { Reply.json(it) } ?: Reply.noContent()
        }
    }

    /**
     * SettingsData: the centre's part (centre settings and permissions, booking, time zone ...) and
     * the member's part (permissions, preferences, personal data ...), with the centre itself in
     * centerSettingAndPermission.center and the member's name, language and 2FA from the member.
     */
    fun settings(store: StubStore, account: StubStore.Account, center: StubStore.Center): JsonObject {
        val settings = center.settings.deepCopy()
        account.settings.entrySet().forEach { (name, value) -> settings.add(name, value.deepCopy()) }
        val accountCenter = account.centers.first { it.id == center.id }
        settings.getAsJsonObject("centerSettingAndPermission")
            .add("center", StubBackend.gson.toJsonTree(LoginEndpoints.centerData(store, accountCenter)))
        settings.getAsJsonObject("personalData").apply {
            addProperty("name", account.member.name)
            addProperty("lastName", account.member.lastname)
            addProperty("language", account.member.codeLanguage)
        }
        settings.getAsJsonObject("memberPermission").addProperty("isEnabledTOTP2FA", account.isEnabledTOTP2FA)
        return settings
    }
}
