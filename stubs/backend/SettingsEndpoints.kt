/*
 * Stand-in for the club's backend, not part of the app: the settings part's endpoints
 * (ChangePasswordService, ChangeLanguageApi, PersonalDataService, NotificationPushService; sign off
 * is LoginEndpoints' /api/logout, the polls switch DiaryEndpoints' change-want-polls), the access
 * QR (QrApi) and the external apps' autologin links.
 */
package stubs

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object SettingsEndpoints {

    fun register(backend: StubBackend) {
        registerLanguages(backend)
        registerMemberData(backend)
        registerAccount(backend)
        registerAccessQr(backend)
        registerInvitations(backend)
        registerFaceRecognition(backend)
        registerProfilePhoto(backend)
        registerExternalApps(backend)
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

    private fun registerMemberData(backend: StubBackend) {
        // PersonalDataRepositoryImpl: PersonalData, the member's name and e-mail, the stored birthdate
        // (as yyyy-MM-dd'T'HH:mm:ss) and gender, and the measurements: the stored height and the
        // latest weighing's weight (else the weight given at the sign-up)
        backend.route("GET", "/members/{memberId}/personal-data") { call ->
            val account = call.account(call.param("memberId"))
            val personalData = account.settings.getAsJsonObject("personalData")
            // dateScale is ISO, so the latest one sorts last
            val latest = account.home?.getAsJsonArray("weighings")?.map { it.asJsonObject }
                ?.maxByOrNull { it.string("dateScale").orEmpty() }
            Reply.json(mapOf(
                "name" to account.member.name,
                "lastName" to account.member.lastname,
                "email" to account.member.email,
                "birthdate" to "${personalData.string("birthdate")}T00:00:00",
                "gender" to personalData.get("gender")?.asInt,
                "measurements" to mapOf(
                    "height" to (personalData.get("height")?.asDouble ?: 0.0),
                    "weight" to ((latest ?: personalData).get("weight")?.asDouble ?: 0.0),
                ),
            ))
        }

        // CheckPropertyPermissionRepository: CheckPropertyPermission {idEntity, propertyName,
        // propertyValue}, one of the member's own permissions (the assistant's isActiveOnBoarding)
        backend.route("PUT", "/members/{memberId}/property-permission") { call ->
            val account = call.account(call.param("memberId"))
            val body = call.json().asJsonObject
            val name = body.string("propertyName") ?: throw Refused(400, 400, "propertyName is missing")
            val permissions = account.settings.getAsJsonObject("memberPermission")
            if (name != "isActiveOnBoarding") throw Refused(403, 403, "The member may not change $name")
            permissions.add(name, body.get("propertyValue"))
            Reply.noContent()
        }

        // NotificationNoticesSettingsRepository: ParamsNotificationPush {wantPreference}; the
        // member's preferences carry the choice from then on
        backend.route("POST", "/members/{memberId}/notifications-preference") { call ->
            val account = call.account(call.param("memberId"))
            val want = call.json().asJsonObject.get("wantPreference")?.asBoolean
                ?: throw Refused(400, 400, "wantPreference is missing")
            account.settings.getAsJsonObject("memberPreference").getAsJsonObject("notifications")
                .addProperty("wantPreference", want)
            Reply.ok()
        }
    }

    private fun registerAccount(backend: StubBackend) {
        // AcceptLopdRepository.changeBiometryLOPD: ParamsBiometryLOPD {isAceptedBiometricLOPD}, the
        // biometric-data consent given or withdrawn from the settings
        backend.route("PUT", "/members/accept-biometry-lopd") { call ->
            val accepted = call.json().asJsonObject.get("isAceptedBiometricLOPD")?.asBoolean
                ?: throw Refused(400, 400, "isAceptedBiometricLOPD is missing")
            call.account().settings.getAsJsonObject("memberPreference").getAsJsonObject("terms")
                .addProperty("isAceptedBiometricLOPD", accepted)
            Reply.ok()
        }

        // DataDownloadContinuation: the member's data goes to the member's e-mail; only the status
        // comes back
        backend.route("GET", "/members/{memberId}/download-data") { call ->
            val account = call.account(call.param("memberId"))
            call.store.dataDownloads.add(account.member.email)
            Reply.ok()
        }

        // DeleteAccountRepository: deletes the profile of the session; 2xx means deleted
        backend.route("DELETE", "/members/delete-me") { call ->
            call.store.deleteAccount(call.account())
            Reply.noContent()
        }
    }

    private fun registerAccessQr(backend: StubBackend) {
        // QrDynamicViewModel: a new code on every request (QrDynamicDto.value, a Base64 PNG); each
        // code opens the door once it is read within DYNAMIC_QR_SECONDS
        backend.route("GET", "/members/qr-dynamic") { call ->
            Reply.json(mapOf("value" to issueAccessCode(call, DYNAMIC_QR_SECONDS)))
        }
        // EvleRixViewModel: a code with its time to live in seconds (QrWithTimeOfLife)
        backend.route("GET", "/members/qr-with-time-of-live") { call ->
            Reply.json(mapOf("qrBase64" to issueAccessCode(call, TIME_OF_LIFE_SECONDS), "timeToLive" to TIME_OF_LIFE_SECONDS))
        }
    }

    private fun registerFaceRecognition(backend: StubBackend) {
        // FaceRecognitionRepository.saveFacePhoto: BasicValue {value: the JPEG in Base64}; the
        // photo is kept for the doors, the member's settings get its address, and the time of the
        // update starts the 12 hours before the member may change it again
        backend.route("PUT", "/members/face-recognition/photo") { call ->
            val account = call.account()
            val photo = call.json().asJsonObject.string("value")?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }
                ?.takeIf { it.isNotEmpty() } ?: throw Refused(400, 400, "A photo is expected")
            call.store.facePhotos[account.idUser] = photo
            account.settings.getAsJsonObject("personalData")
                .addProperty("urlFacialRecognition", "http://127.0.0.1:${backend.port}/members/face-recognition/photo/${account.idUser}.jpg")
            account.settings.getAsJsonObject("memberPermission").addProperty("lastFacialRecognitionPhotoUpdate",
                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US).format(java.util.Date()))
            Reply.ok()
        }
    }

    private fun registerProfilePhoto(backend: StubBackend) {
        // ChangeProfileAvatarRepository, step 1: SaveBase64Request {value: the image in Base64} is
        // kept as a file of the utilities service; the reply names its folder and file
        backend.route("POST", "/utilities/utilities-send-base64") { call ->
            val image = call.json().asJsonObject.string("value")?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }
                ?.takeIf { it.isNotEmpty() } ?: throw Refused(400, 400, "An image is expected")
            val name = UUID.randomUUID().toString() + ".jpg"
            call.store.uploads[name] = image
            val folder = "http://127.0.0.1:${backend.port}/utilities/files/"
            Reply.json(mapOf("uri" to folder + name, "name" to name, "folder" to folder))
        }
        // Step 2: ChangeProfileAvatar {value: the file's address}, which must be an uploaded file,
        // becomes the member's avatar; the reply is ResponseAvatar {value}
        backend.route("POST", "/members/change-photo-avatar") { call ->
            val account = call.account()
            val url = call.json().asJsonObject.string("value").orEmpty()
            if (url.substringAfterLast('/') !in call.store.uploads) throw Refused(400, 400, "No such uploaded image")
            account.settings.getAsJsonObject("personalData").addProperty("urlAvatar", url)
            Reply.json(mapOf("value" to url))
        }
    }

    private fun registerInvitations(backend: StubBackend) {
        // AccionaRepository.getListUserInvitedCorporate: the members who signed up with this
        // corporate member's invitation (their settings' invitedBy); none is a 204
        backend.route("GET", "/members/corporate/invited-users") { call ->
            val idUser = call.account().idUser
            val invited = call.store.members.flatMap { m -> m.accounts.map { m to it } }
                .filter { (_, account) -> account.settings.get("invitedBy")?.asInt == idUser }
                .map { (m, account) ->
                    mapOf("name" to m.name, "lastName" to m.lastname,
                        "creationDate" to account.settings.get("invitedOn")?.asString, "photoUrl" to m.photoURL)
                }
            if (invited.isEmpty()) Reply.noContent() else Reply.json(invited)
        }
        // AccionaRepository.getUrlInvitation: the sign-up link that carries the corporate member's
        // public token; only corporate members invite
        backend.route("GET", "/members/corporate/invitation-url") { call ->
            val account = call.account()
            if (account.settings.getAsJsonObject("memberPermission").get("isCorporateMember")?.asBoolean != true)
                throw Refused(403, 403, "Only corporate members invite")
            Reply.json("http://127.0.0.1/corporate/sign-up?invitation=${account.publicToken}")
        }
    }

    private fun registerExternalApps(backend: StubBackend) {
        // ExternalAppRepository.getSchemaExternalApp (the centre tab's external-app cards, one per entry of the
        // settings' autoLoginSettings): the entry whose endPoint the path names, each entry holding beside what the
        // app shows the app's package and the address that logs the member in; an app the club no longer lists is
        // refused (ShopEndpoints serves the loyalty app's own path)
        backend.route("GET", "/members/external-app-scheme/{idUser}/{schema}") { call ->
            val account = call.account(call.param("idUser"))
            val schema = call.param("schema")
            val app = StartEndpoints.settings(call.store, account, call.center(account)).getAsJsonArray("autoLoginSettings")
                ?.map { it.asJsonObject }?.firstOrNull { it.string("endPoint") == schema }
                ?: throw Refused(404, 404, "The club no longer offers this app")
            Reply.json(mapOf("packageAndroid" to app.string("packageAndroid"),
                "autologinUrl" to "${app.string("url")}?token=${account.publicToken}"))
        }
    }

    /** Stores a fresh access code for the member and draws it as a QR code (PNG, Base64). */
    private fun issueAccessCode(call: Call, seconds: Long): String {
        val account = call.account()
        val code = "ACCESS-${account.idUser}-${UUID.randomUUID()}"
        call.store.accessCodes[code] = account.idUser to System.currentTimeMillis() + seconds * 1000
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        return Base64.getEncoder().encodeToString(png(matrix))
    }

    /** A grey-scale PNG of the matrix: black modules on white. */
    private fun png(matrix: BitMatrix): ByteArray {
        val raw = ByteArrayOutputStream()
        for (y in 0 until matrix.height) {
            raw.write(0)
            for (x in 0 until matrix.width) raw.write(if (matrix[x, y]) 0 else 255)
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteBuffer.allocate(13).putInt(matrix.width).putInt(matrix.height).put(8).put(0).put(0).put(0).put(0)
        chunk(out, "IHDR", header.array())
        chunk(out, "IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        out.write(ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(typeBytes)
        out.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }

    private const val QR_SIZE = 240
    private const val DYNAMIC_QR_SECONDS = 30L
    private const val TIME_OF_LIFE_SECONDS = 60L

    private fun decode(value: String?): String? =
        value?.let { runCatching { String(Base64.getDecoder().decode(it), Charsets.UTF_8) }.getOrNull() }
}
