/*
 * Stand-in for the club's backend, not part of the app: the account part's endpoints (2FA code at
 * login, TwoFactorApi; the forgotten password, ResetPasswordService; the new password after a
 * temporary one, PasswordService; the terms and consents, LopdService and NotificationPushService; the
 * sign-up, RegisterService). The codes are RFC 6238 TOTP codes (HMAC-SHA1, 30 s, 6 digits) of the
 * base32 secret that the backend holds for the account.
 */
package stubs

import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AccountEndpoints {

    /** The error code of a wrong 2FA code (ValidateAccess2FAViewmodel shows its own message for it). */
    const val WRONG_CODE = 13000

    /** The error code of a reset-password request for an e-mail that no member signs in with. */
    const val UNKNOWN_EMAIL = 1201

    /** The error code of a sign-up e-mail that a member already signs in with (EmailValidationCoroutine). */
    const val EMAIL_IN_USE = 5303

    fun register(backend: StubBackend) {
        registerNewPassword(backend)
        registerConsents(backend)
        registerSignUp(backend)
        registerCorporateSignUp(backend)
        registerTotpSetUp(backend)
        // Authentication2FARepository.login2FAExchange: Login2FARequest(temporalToken, code)
        backend.route("POST", "/members/login/2fa-exchange") { call ->
            val body = call.json().asJsonObject
            val temporalToken = body.string("temporalToken").orEmpty()
            val account = call.store.temporalTokens[temporalToken]?.let { call.store.account(it) }
                ?: throw Refused(401, 401, "The login has expired")
            val secret = account.totpSecret ?: throw Refused(409, 409, "2FA is not set up")
            if (!isValid(secret, body.string("code").orEmpty(), System.currentTimeMillis())) {
                throw Refused(400, WRONG_CODE, "The code is not valid")
            }
            call.store.temporalTokens.remove(temporalToken)
            val app = call.header("x-idtgcustom") ?: call.store.center(account.defaultCenter().id).idTgCustom
            Reply.json(listOf(LoginEndpoints.loginItem(call.store, account, call.store.openSession(account), app)))
        }

        // ResetDataAccessRepository.resetPassword: ParamsResetPassword(username, idTgCustom); the
        // mail goes only to a member of a centre of that club app
        backend.route("POST", "/members/reset-password") { call ->
            val body = call.json().asJsonObject
            val app = body.get("idTgCustom")?.takeIf { !it.isJsonNull }?.asLong?.toString()
            val member = call.store.member(body.string("username").orEmpty())
                ?.takeIf { member -> app == null || member.accounts.any { call.store.centersOf(it, app).isNotEmpty() } }
                ?: throw Refused(404, UNKNOWN_EMAIL, "No member signs in with this e-mail")
            // In this stub no mail is sent: the address is only added to resetMails, unlike the
            // club's backend, which mails the member for the password reset.
            call.store.resetMails += member.email
            Reply.ok()
        }
    }

    /**
     * The 2FA set-up (Authentication2FARepository): GET issues a new secret, as a QR code of its
     * otpauth URI and as the key to type; POST turns 2FA on once a code of that secret is valid.
     */
    private fun registerTotpSetUp(backend: StubBackend) {
        backend.route("GET", "/members/generate-totp") { call ->
            val account = call.account()
            val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
            val random = java.security.SecureRandom()
            val secret = (1..32).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            call.store.pendingTotpSecrets[account.idUser] = secret
            val uri = "otpauth://totp/${call.store.center(account.defaultCenter().id).name}:${account.member.email}" +
                "?secret=$secret&period=30&digits=6"
            Reply.json(mapOf("qrCode" to "data:image/png;base64," + qrPng(uri), "manualCode" to secret))
        }
        backend.route("POST", "/members/generate-totp") { call ->
            val account = call.account()
            val secret = call.store.pendingTotpSecrets[account.idUser]
                ?: throw Refused(409, 409, "No 2FA set-up is open")
            if (!isValid(secret, call.json().asJsonObject.string("value").orEmpty(), System.currentTimeMillis())) {
                throw Refused(400, WRONG_CODE, "The code is not valid")
            }
            call.store.pendingTotpSecrets.remove(account.idUser)
            account.totpSecret = secret
            account.isEnabledTOTP2FA = true
            Reply.ok()
        }
    }

    /** A PNG of the QR code of [text], base64-encoded. */
    private fun qrPng(text: String): String {
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        }
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /** The new password after a temporary one (PasswordService): the session in the accessToken header. */
    private fun registerNewPassword(backend: StubBackend) {
        backend.route("POST", "/members/{memberId}/password") { call ->
            val account = call.store.accountOfSession(call.header("accessToken").orEmpty())
                ?.takeIf { it.idUser.toString() == call.param("memberId") }
                ?: throw Refused(401, 401, "The session has expired")
            val password = call.json().asJsonObject.string("password")
            if (password.isNullOrBlank()) throw Refused(400, 400, "A password is expected")
            account.member.password = password
            account.member.accounts.forEach {
                it.settings.getAsJsonObject("memberPermission").addProperty("isTemporalPassword", false)
            }
            Reply.ok()
        }
    }

    /** The terms step after login (AcceptLopdRepository, NotificationNoticesSettingsRepository). */
    private fun registerConsents(backend: StubBackend) {
        // ParamsLopd: the terms (LOPD) and the biometric-data consent, both answered at once
        backend.route("PUT", "/members/accept-lopd") { call ->
            val account = call.account()
            val body = call.json().asJsonObject
            val terms = account.settings.getAsJsonObject("memberPreference").getAsJsonObject("terms")
            terms.addProperty("isAcceptedLOPD", body.get("isAcceptedLOPD")?.asBoolean ?: false)
            terms.addProperty("isAceptedBiometricLOPD", body.get("isAceptedBiometricLOPD")?.asBoolean ?: false)
            terms.addProperty("isAnsweredBiometrics", true)
            Reply.ok()
        }
    }

    /** The sign-up (RegisterService): its centres, the e-mail check, the new member, the e-mail check mail. */
    private fun registerSignUp(backend: StubBackend) {
        // The centres of the club app in X-idtgcustom that take sign-ups (those with a public token)
        backend.route("GET", "/tg-center/center-to-sign-up") { call ->
            val app = call.header("X-idtgcustom").orEmpty()
            Reply.json(call.store.centers.values.filter { it.idTgCustom == app && it.publicToken != null }.map { center ->
                mapOf(
                    "id" to center.id,
                    "name" to center.name,
                    "publicToken" to center.publicToken,
                    "publicLOPDUrl" to "http://127.0.0.1/lopd/${center.id}",
                    "isActiveBiometricsLOPD" to false,
                    "publicBiometricsLOPDUrl" to "",
                    "regionalConfiguration" to center.settings.getAsJsonObject("regionalConfiguration"),
                )
            })
        }

        // SignUpRepository.existsEmail: 200 while no member signs in with the e-mail
        backend.route("GET", "/members/sign-up/{centerToken}/exists-email") { call ->
            signUpCenter(call)
            val email = call.query["email"].orEmpty()
            if (call.store.member(email) != null) throw Refused(409, EMAIL_IN_USE, "The e-mail is already registered")
            Reply.ok()
        }

        // SignUpRepository.signUp: RegisterData; the new member starts with a session and an
        // e-mail still to verify
        backend.route("POST", "/members/sign-up/{centerToken}") { call ->
            val center = signUpCenter(call)
            val body = call.json().asJsonObject
            val email = body.string("email")?.trim().orEmpty()
            if (!email.contains('@')) throw Refused(400, 400, "The e-mail is not valid")
            if (call.store.member(email) != null) throw Refused(409, EMAIL_IN_USE, "The e-mail is already registered")
            val terms = body.getAsJsonObject("terms")
            if (terms?.get("lopd")?.asBoolean != true) throw Refused(400, 400, "The terms must be accepted")
            val idUser = (call.store.members.flatMap { it.accounts }.maxOfOrNull { it.idUser } ?: 0) + 1
            val settings = com.google.gson.JsonObject().apply {
                add("personalData", com.google.gson.JsonObject().apply {
                    addProperty("gender", body.get("gender")?.asInt ?: 0)
                    addProperty("birthdate", body.string("birthday"))
                    addProperty("height", body.get("height")?.asDouble ?: 0.0)
                    addProperty("weight", body.get("weight")?.asDouble ?: 0.0)
                })
                add("memberPreference", com.google.gson.JsonObject().apply {
                    add("terms", com.google.gson.JsonObject().apply {
                        addProperty("isAcceptedLOPD", true)
                        addProperty("isAceptedBiometricLOPD", terms.get("biometric")?.asBoolean ?: false)
                        addProperty("isAnsweredBiometrics", true)
                    })
                    add("notifications", com.google.gson.JsonObject().apply {
                        addProperty("wantPreference",
                            body.getAsJsonObject("preference")?.get("notificationActive")?.asBoolean ?: false)
                    })
                })
            }
            val account = StubStore.Account(
                idUser = idUser,
                publicToken = "m$idUser-public",
                isDefaultProfile = true,
                isEnabledTOTP2FA = false,
                totpSecret = null,
                centers = listOf(StubStore.AccountCenter(center.id, true)),
                settings = settings,
                home = null,
            )
            val member = StubStore.Member(
                email = email,
                password = body.string("password").orEmpty(),
                name = body.string("name").orEmpty(),
                lastname = body.string("lastName").orEmpty(),
                codeLanguage = "es",
                photoURL = null,
                accounts = listOf(account),
                isEmailVerified = false,
            )
            call.store.addMember(member)
            Reply.json(mapOf("idUser" to idUser, "token" to call.store.openSession(account), "codeLanguage" to member.codeLanguage))
        }

        // SignUpRepository.sendNewVerifyEmail: the mail with the link goes again to the session's member
        backend.route("POST", "/members/send-new-verify-email") { call ->
            call.store.verifyMails += call.account().member.email
            Reply.ok()
        }

        // The link in that mail, opened in the member's mail app: the e-mail is verified
        backend.route("GET", "/members/verify-email") { call ->
            val member = call.store.member(call.query["email"].orEmpty())
                ?: throw Refused(404, 404, "No member signs in with this e-mail")
            member.isEmailVerified = true
            Reply.ok()
        }
    }

    /** The e-mail domain of the corporate partner's employees, whom the corporate sign-up takes. */
    const val CORPORATE_DOMAIN = "@acciona.test"

    /**
     * The corporate partner's sign-up (AccionaRepository): a code is mailed to the employee's corporate
     * e-mail, the right code gives a one-time key, and the key signs the employee up with a personal
     * e-mail and password.
     */
    private fun registerCorporateSignUp(backend: StubBackend) {
        backend.route("POST", "/notifications/corporate/{centerToken}/validate-email") { call ->
            signUpCenter(call)
            val email = call.json().asJsonObject.string("value")?.trim()?.lowercase().orEmpty()
            if (!email.endsWith(CORPORATE_DOMAIN)) throw Refused(400, 400, "Not a corporate e-mail")
            // In this stub the code is not mailed but only kept in corporateCodes, unlike the
            // club's backend, which mails it to the corporate address.
            call.store.corporateCodes[email] = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
            Reply.ok()
        }

        backend.route("POST", "/notifications/corporate/{centerToken}/validate-code") { call ->
            signUpCenter(call)
            val body = call.json().asJsonObject
            val email = body.string("email")?.trim()?.lowercase().orEmpty()
            val valid = call.store.corporateCodes[email] != null &&
                call.store.corporateCodes[email] == body.get("code")?.asInt?.toString()
            if (!valid) return@route Reply.json(mapOf("isValid" to false))
            call.store.corporateCodes.remove(email)
            val key = UUID.randomUUID().toString()
            call.store.corporateKeys[key] = email
            Reply.json(mapOf("isValid" to true, "temporalCodeKey" to key))
        }

        backend.route("POST", "/members/corporate/{centerToken}/sign-up") { call ->
            val center = signUpCenter(call)
            val body = call.json().asJsonObject
            call.store.corporateKeys.remove(body.string("passRecoveryCodeAcciona").orEmpty())
                ?: throw Refused(403, 403, "The corporate e-mail has not been verified")
            val email = body.string("email")?.trim().orEmpty()
            if (!email.contains('@')) throw Refused(400, 400, "The e-mail is not valid")
            if (call.store.member(email) != null) throw Refused(409, EMAIL_IN_USE, "The e-mail is already registered")
            val idUser = (call.store.members.flatMap { it.accounts }.maxOfOrNull { it.idUser } ?: 0) + 1
            val settings = com.google.gson.JsonObject().apply {
                add("personalData", com.google.gson.JsonObject().apply {
                    addProperty("gender", body.get("sex")?.asInt ?: 0)
                    addProperty("birthdate", body.string("birthday"))
                    addProperty("phone", body.string("phone"))
                })
                add("memberPermission", com.google.gson.JsonObject().apply { addProperty("isCorporateMember", true) })
            }
            val account = StubStore.Account(
                idUser = idUser,
                publicToken = "m$idUser-public",
                isDefaultProfile = true,
                isEnabledTOTP2FA = false,
                totpSecret = null,
                centers = listOf(StubStore.AccountCenter(center.id, true)),
                settings = settings,
                home = null,
            )
            val member = StubStore.Member(
                email = email,
                password = body.string("password").orEmpty(),
                name = body.string("name").orEmpty(),
                lastname = body.string("lastName").orEmpty(),
                codeLanguage = "es",
                photoURL = null,
                accounts = listOf(account),
                isEmailVerified = true,
            )
            call.store.addMember(member)
            Reply.json(mapOf(
                "idUser" to idUser,
                "token" to call.store.openSession(account),
                "codeLanguage" to member.codeLanguage,
                "centers" to listOf(mapOf(
                    "centerId" to center.id, "centerName" to center.name, "publicToken" to center.publicToken,
                    "publicLOPDUrl" to "http://127.0.0.1/lopd/${center.id}", "isActiveCentimeters" to true,
                    "isActiveBiometricsLOPD" to false, "publicBiometricsLOPDUrl" to "",
                )),
            ))
        }
    }

    private fun signUpCenter(call: Call): StubStore.Center =
        call.store.centers.values.firstOrNull { it.publicToken == call.param("centerToken") }
            ?: throw Refused(404, 404, "No centre takes sign-ups with this token")

    fun openTemporal(store: StubStore, account: StubStore.Account): String =
        UUID.randomUUID().toString().also { store.temporalTokens[it] = account.idUser }

    /** The code of the 30-second step before, at or after [timeMillis] is accepted (clock drift). */
    fun isValid(secret: String, code: String, timeMillis: Long): Boolean {
        val step = timeMillis / 1000 / 30
        return (step - 1..step + 1).any { totp(secret, it) == code }
    }

    fun totp(secret: String, step: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(base32(secret), "HmacSHA1"))
        val hash = mac.doFinal(ByteArray(8) { i -> (step shr (56 - 8 * i)).toByte() })
        val offset = hash[hash.size - 1].toInt() and 0xf
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (binary % 1_000_000).toString().padStart(6, '0')
    }

    private fun base32(text: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        text.uppercase().filter { it != '=' && it != ' ' }.forEach { c ->
            buffer = (buffer shl 5) or alphabet.indexOf(c).also { require(it >= 0) { "Not base32: $c" } }
            bits += 5
            if (bits >= 8) {
                out.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}
