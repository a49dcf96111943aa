/*
 * Signs a member in by credentials, magic link or external-app token, and keeps the resulting
 * session in preferences. Each login call returns the server's users, which buildAccounts expands
 * into one Account per center, sorted by name, while saving the tokens of users without TOTP
 * two-factor. The caller then picks an account: saveAccounts keeps the list and saveLoginData
 * makes one account current. getToken and getIdUser reflect a session only after saveLoginData or
 * saveDataSignUp has run, and ExternalAppRepository relies on getIdUser to build its URLs.
 */
package app.repository

import android.content.Context
import apiresult.Result
import app.api.remote.LoginService
import app.preferences.AccountsPreferences
import app.preferences.LoginPreferences
import app.preferences.TokenListPreferences
import extensions.buildBaseUrl
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.AutoLoginUser
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginAccounts
import com.zalnerix.common.entities.api.login.toAccount
import com.zalnerix.common.entities.api.register.SignUpResponse
import utils.dateFormatLocale
import app.config.toLocaleTag
import retrofit2.HttpException
import java.util.Locale

class LoginRepository(private val context: Context,
                      private val loginApi: LoginService,
                      private val tokenListPreferences: TokenListPreferences,
                      val loginPreferences: LoginPreferences,
                      private val accountsPreferences: AccountsPreferences) {


    /**
     * Sends nickname and password with the device language as a query parameter; errors follow the
     * same Result mapping as the other login calls.
     */
    suspend fun loginAppList(user:String, password:String):Result<List<Account>>{
        return try {
            val urlBase = "${context.buildBaseUrl(R.string.url_base_members)}${
                context.resources.getString(R.string.endpoint_login_app_list)}?language_code=${Locale.getDefault().language.toLocaleTag()}"
            val userInfo = User(nickname = user, password = password)
            // The custom header carries the app's configured idTgCustom string resource.
            val idTgHeader = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))
            val response = loginApi.loginWithUser(urlBase,idTgHeader,userInfo).await()

            Result.Success(buildAccounts(response))

        }catch (throwable: HttpException){
            // The error body holds the API's error list; the first entry is reported
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                try {
                    // An empty errors list or unparsable body throws here and yields a Failure
                    // with just the HTTP exception.
                    Result.Failure(Gson().fromJson(errorBody.string(), ErrorArray::class.java).errors[0], throwable)
                } catch (e: Exception) {
                    Result.Failure(throwable = throwable)
                }
            } else {
                Result.Failure(throwable = throwable)
            }
        }catch (exception: Exception){
            Result.Failure(throwable = exception)
        }
    }

    /**
     * Unlike loginAppList, the language goes into the endpoint's format arguments through
     * dateFormatLocale, not into a query parameter.
     */
    suspend fun magiclinkAccess(magicLink: String):Result<List<Account>>{
        return try {
            val urlBase = "${context.buildBaseUrl(R.string.url_base_members)}${
                context.getString(R.string.endpoint_login_magiclink, Locale.getDefault().language.dateFormatLocale())}"
            val magicLinkBody = BasicValue(value = magicLink)
            val response = loginApi.login(urlBase, magicLinkBody).await()

            Result.Success(buildAccounts(response))
        }catch (throwable: HttpException){
            // The error body holds the API's error list; the first entry is reported
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                try {
                    Result.Failure(Gson().fromJson(errorBody.string(), ErrorArray::class.java).errors[0], throwable)
                } catch (e: Exception) {
                    Result.Failure(throwable = throwable)
                }
            } else {
                Result.Failure(throwable = throwable)
            }
        }catch (exception: Exception){
            Result.Failure(throwable = exception)
        }
    }



    /**
     * Exchanges a token issued by an external app, plus its schema name, for the member's
     * accounts.
     */
    suspend fun autoLoginApp(token: String, schemaName: String):Result<List<Account>>{
        return try {
            val urlBase = "${context.buildBaseUrl(R.string.url_base_members)}${
                context.getString(R.string.endpoint_external_app_autologin)}"
            val body = AutoLoginUser(externalToken = token,
                                        schemaName = schemaName)
            val response = loginApi.autoLogin(urlBase, body).await()
            Result.Success(buildAccounts(response))
        }catch (throwable: HttpException){
            // The error body holds the API's error list; the first entry is reported
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                try {
                    Result.Failure(Gson().fromJson(errorBody.string(), ErrorArray::class.java).errors[0], throwable)
                } catch (e: Exception) {
                    Result.Failure(throwable = throwable)
                }
            } else {
                Result.Failure(throwable = throwable)
            }
        }catch (exception: Exception){
            Result.Failure(throwable = exception)
        }
    }

    /**
     * Example: user A with centers c1 and c2 and TOTP off, plus user B with center c3 and TOTP on,
     * give three accounts sorted by name. Only A's token is stored, and the enabled flag is true
     * because A has two centers, even though just one token was kept.
     */
    private fun buildAccounts(user:LoginAccounts):List<Account>{
        val accountList = mutableListOf<Account>()
        val userList = user
        // Each user yields one Account per center via toAccount; a user with no centers
        // contributes none.
        userList.map { user -> user.centers.forEach { center -> accountList.add(user.toAccount(center))}}
        val sortedAccounts = accountList.sortedWith(AccountNameComparator())

        val accountsWithoutTOTP2FAToken = user.filter { !it.isEnabledTOTP2FA }.map { user->user.token }
        // The stored list is a JSON array of these tokens, replacing any earlier one.
        val accountsToken = Gson().toJson(accountsWithoutTOTP2FAToken)
        tokenListPreferences.preferences.edit().putString(tokenListPreferences.tokenListKey,accountsToken).apply()
        // The flag is true when more than one token was kept or any user has several centers; an
        // empty login leaves it false.
        tokenListPreferences.preferences.edit()
            .putBoolean(tokenListPreferences.tokenListEnabledKey,
                        accountsWithoutTOTP2FAToken.size>1 || user.any { it.centers.size>1 })
            .apply()

        return sortedAccounts
    }

    /**
     * Replaces the whole stored list with this one as JSON, read back by getAccounts.
     */
    fun saveAccounts(list: List<Account>){
        var jsonObject = Gson().toJson(list)
        accountsPreferences.preferences.edit().putString(accountsPreferences.accountsKey,jsonObject).apply()
    }

    /**
     * The account list last stored by saveAccounts; empty when none was stored.
     */
    fun getAccounts(): List<Account> {
        val json = accountsPreferences.preferences.getString(accountsPreferences.accountsKey, null) ?: return emptyList()
        return Gson().fromJson(json, Array<Account>::class.java).toList()
    }

    /**
     * Makes one account the current session; centers is overwritten with a single-entry JSON list
     * holding that account's center.
     */
    fun saveLoginData(user:Account){
        loginPreferences.memberId = user.idUser
        loginPreferences.accessToken = user.token
        loginPreferences.preferences.edit().putString(loginPreferences.languageKey, user.codeLanguage).apply()
        loginPreferences.centers = Gson().toJson(listOf(CentersData(id = user.centerId, name = user.centerName)))
    }

    /** The session that a sign-up starts with: the new member and its token. */
    fun saveDataSignUp(response: SignUpResponse) {
        loginPreferences.memberId = response.idUser
        loginPreferences.accessToken = response.token
        // A null language leaves the previously stored language untouched.
        response.codeLanguage?.let {
            loginPreferences.preferences.edit().putString(loginPreferences.languageKey, it).apply()
        }
    }

    /**
     * Token of the account last saved by saveLoginData or saveDataSignUp.
     */
    fun getToken():String{
        return loginPreferences.accessToken
    }

    fun getIdUser() = loginPreferences.memberId

}
