/*
 * Stand-in for the club's backend, not part of the app: the settings part's endpoints
 * (ChangePasswordService, ChangeLanguageApi; sign off is LoginEndpoints' /api/logout).
 */
package stubs

import java.util.Base64

object SettingsEndpoints {

    fun register(backend: StubBackend) {
        registerLanguages(backend)
        // ChangePasswordRepository: ChangePasswordParameters (accessToken, idCentro, passNew and
        // passOld Base64-encoded). The reply is the old web-service wrapper whose inner d is the
        // JSON {"resultado": "true"|"false"}: a wrong current password is answered "false".
        backend.route("POST", "/api/change-password") { call ->
            val body = call.json().asJsonObject
            val account = call.store.accountOfSession(body.string("accessToken").orEmpty())
                ?: throw Refused(401, 401, "The session has expired")
            val oldPassword = decode(body.string("passOld"))
            val newPassword = decode(body.string("passNew"))
            val changed = oldPassword == account.member.password && !newPassword.isNullOrEmpty()
            if (changed) account.member.password = newPassword!!
            Reply.json(mapOf("d" to mapOf("Id" to account.idUser, "Result" to if (changed) 1 else 0,
                "__type" to "ChangePassword", "d" to "{\"resultado\":\"$changed\"}")))
        }
    }

    private fun languages(call: Call) = call.center(call.account()).settings.getAsJsonArray("languages")

    private fun registerLanguages(backend: StubBackend) {
        // ChangeLanguageRepository.getLanguages: the languages of the member's centre
        backend.route("GET", "/members/languages") { call -> Reply.json(languages(call)) }

        // ChangeLanguageRepository.saveLanguages: ChangeLanguage {value: id}; the member's settings
        // carry the chosen language from then on
        backend.route("PUT", "/members/{memberId}/language") { call ->
            val account = call.account(call.param("memberId"))
            val id = call.json().asJsonObject.get("value")?.asInt
            val language = languages(call).map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }
                ?: throw Refused(400, 400, "The centre has no language $id")
            account.settings.add("language", language.deepCopy())
            Reply.noContent()
        }
    }

    private fun decode(value: String?): String? =
        value?.let { runCatching { String(Base64.getDecoder().decode(it), Charsets.UTF_8) }.getOrNull() }
}
