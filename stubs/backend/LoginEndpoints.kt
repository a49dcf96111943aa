/*
 * Stand-in for the club's backend, not part of the app: login and session endpoints
 * (LoginService, CentersService, LogoutService, the account selector's loginByIds).
 */
package stubs

object LoginEndpoints {

    /** The error code whose message the login screen shows as it comes (LoginListCoroutine). */
    const val WRONG_CREDENTIALS = 10

    fun register(backend: StubBackend) {
        // LoginRepository.loginAppList: User body, the club app in x-idtgcustom
        backend.route("POST", "/members/login/app-list") { call ->
            val app = call.header("x-idtgcustom").orEmpty()
            if (call.store.apps[app] == null) throw Refused(403, 1125, "The app $app is not a club app")
            val body = call.json().asJsonObject
            val member = call.store.member(body.string("nickname").orEmpty())
                ?.takeIf { it.password == body.string("password") }
                ?: throw Refused(401, WRONG_CREDENTIALS, "The e-mail or the password is not correct")
            // Only the profiles with a centre in this app; each gets a new session, or with 2FA a
            // temporal token that the code exchanges for one (AccountEndpoints)
            Reply.json(member.accounts.filter { call.store.centersOf(it, app).isNotEmpty() }.map { account ->
                val token = if (account.isEnabledTOTP2FA) AccountEndpoints.openTemporal(call.store, account)
                else call.store.openSession(account)
                loginItem(call.store, account, token, app)
            })
        }

        // LoginRepository.magiclinkAccess: BasicValue with the link's token, which logs in once
        backend.route("POST", "/members/login/magic-link") { call ->
            val token = call.json().asJsonObject.string("value").orEmpty()
            val member = call.store.magicLinks.remove(token)?.let { call.store.member(it) }
                ?: throw Refused(401, WRONG_CREDENTIALS, "This access link is not valid or has already been used")
            Reply.json(member.accounts.filter { call.store.centersOf(it, appOf(call, it)).isNotEmpty() }.map { account ->
                val session = if (account.isEnabledTOTP2FA) AccountEndpoints.openTemporal(call.store, account)
                else call.store.openSession(account)
                loginItem(call.store, account, session, appOf(call, account))
            })
        }

        // AccountSelectorRepository: the tokens kept from the last login, as a JSON array
        backend.route("POST", "/members/login/accounts") { call ->
            val tokens = call.json().takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
                ?: throw Refused(400, 400, "A list of tokens is expected")
            Reply.json(tokens.mapNotNull { token ->
                call.store.accountOfSession(token)?.let { account ->
                    loginItem(call.store, account, token, appOf(call, account))
                }
            })
        }

        // CentersRepository.getListCenters: the member's centres in the app of x-idtgcustom
        backend.route("GET", "/members/{memberId}/centers") { call ->
            val account = call.account(call.param("memberId"))
            Reply.json(call.store.centersOf(account, appOf(call, account)).map { centerData(call.store, it) })
        }

        // LogoutRepository: LogoutParams (accessToken, idCentro, token = the device's push token)
        backend.route("POST", "/api/logout") { call ->
            val body = call.json().asJsonObject
            val accessToken = body.string("accessToken").orEmpty()
            val idUser = call.store.sessions[accessToken] ?: throw Refused(401, 401, "The session has expired")
            call.store.closeSession(accessToken)
            call.store.devices.removeAll { it.idUser == idUser && it.token == body.string("token") }
            Reply.ok()
        }
    }

    /** The club app that x-idtgcustom names; the app of the account's default centre when it is not sent. */
    private fun appOf(call: Call, account: StubStore.Account): String =
        call.header("x-idtgcustom") ?: call.store.center(account.defaultCenter().id).idTgCustom

    /** One LoginAccountsItem: the profile with its centres in [app] (read by LoginAccountsItem.toAccount). */
    fun loginItem(store: StubStore, account: StubStore.Account, token: String, app: String) = mapOf(
        "centers" to store.centersOf(account, app).map { centerData(store, it) },
        "codeLanguage" to account.member.codeLanguage,
        "idUser" to account.idUser,
        "lastname" to account.member.lastname,
        "name" to account.member.name,
        "photoURL" to account.member.photoURL,
        "publicToken" to account.publicToken,
        "token" to token,
        "isDefaultProfile" to account.isDefaultProfile,
        "isEnabledTOTP2FA" to account.isEnabledTOTP2FA,
    )

    /** One CentersData. */
    fun centerData(store: StubStore, accountCenter: StubStore.AccountCenter): Map<String, Any?> {
        val center = store.center(accountCenter.id)
        return mapOf(
            "id" to center.id,
            "name" to center.name,
            "address" to center.address,
            "publicToken" to center.publicToken,
            "isDefaultProfile" to accountCenter.isDefaultProfile,
            "isRequiredMember2FA" to center.isRequiredMember2FA,
        )
    }
}
