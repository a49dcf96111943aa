/*
 * Wraps the two-factor API calls used in login, and turns every outcome into a Result instead of
 * letting it throw. Each call builds its URL from the members base URL plus an endpoint string
 * resource, then awaits the API call. After a successful exchange, the returned logins go through
 * saveAccounts, which expands them into one account per center. It also updates the stored token
 * list and its enabled flag in TokenListPreferences, so later account selection depends on this
 * shared state.
 */
package app.zenberia

import android.content.Context
import app.accountselector.StringOnlyList
import app.preferences.TokenListPreferences
import app.twofactor.api.TwoFactorApi
import apiresult.Result
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ResponseApi
import com.zalnerix.common.entities.api.authentication2fa.AuthCodeRequest
import com.zalnerix.common.entities.api.authentication2fa.GenerateTOTPResponse
import com.zalnerix.common.entities.api.authentication2fa.Login2FARequest
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginAccounts
import com.zalnerix.common.entities.api.login.toAccount

class Authentication2FARepository(
    private val context: Context,
    private val tokenListPreferences: TokenListPreferences,
    private val authentication2FaApi: TwoFactorApi
) {

    /**
     * Any exception, from building the URL or from the awaited request, comes back as a Failure
     * that holds that exception.
     */
    suspend fun generateTOPTToken(): Result<GenerateTOTPResponse> {
        return try{
            val urlService = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.resources.getString(R.string.endpoint_generate_totp)
            val result = authentication2FaApi.generateTotp(urlService).await()
            Result.Success(result)
        }catch (exception: Exception){
            Result.Failure(exception = exception)
        }
    }

    /**
     * A 200 response with a body gives Success with the expanded accounts and code 200. A 200
     * response without a body gives a Failure that holds only a bare Throwable.
     */
    suspend fun login2FAExchange(temporalToken: String, code: String): Result<ResponseApi<List<Account>>> {
        return try {
            val urlService = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.resources.getString(R.string.endpoint_login_2fa_exchange)
            val response = authentication2FaApi.login2fa(urlService,Login2FARequest(temporalToken, code)).await()
            if (response.code() == 200) {
                response.body()?.let { account ->
                    val responseApi = ResponseApi(
                        responseData = saveAccounts(account),
                        code = response.code()
                    )
                    Result.Success(responseApi)
                } ?: Result.Failure(exception = Throwable())
            } else {
                // Only the first error in the error body is kept. If the body is missing or cannot
                // be parsed, the exception falls to the outer catch, so the Failure carries no
                // data.
                val data = Gson().fromJson(
                        response.errorBody()?.string(),
                        ErrorArray::class.java
                    ).errors.firstOrNull()
                val responseApi = ResponseApi<List<Account>>(
                    code = response.code(),
                    errorData = data
                )
                Result.Failure(
                    exception = Throwable(),
                    data = responseApi
                )
            }
        } catch (exception: Exception) {
            Result.Failure(exception = exception, data = null)
        }
    }

    /**
     * Expands the accounts per center, sorted by name, and stores the tokens of accounts with several centers.
     */
    private fun saveAccounts(accounts: LoginAccounts): List<Account> {
        // Each login yields one account per center. For example, logins with centers [A, B] and
        // [C] give three accounts.
        val accountsList = ArrayList<Account>()
        accounts.forEach {
            it.centers.forEach { center ->
                accountsList.add(it.toAccount(center))
            }
        }
        val newAccountList = accountsList.sortedWith(
            AccountNameComparator()
        )
        //Control token list about accounts
        val tokenList =
            Gson().fromJson(tokenListPreferences.getTokenList(), StringOnlyList::class.java)
        val tokensList = accounts.filter { it.centers.size > 1 }
        tokenList.addAll(tokensList.map { it.token })
        val jsonTokens = Gson().toJson(tokenList.toList())
        tokenListPreferences.preferences.edit()
            .putString(tokenListPreferences.tokenListKey, jsonTokens).apply()
        // With two or more stored tokens the flag is always true. With at most one, it is true
        // only if this response has a login with several centers. For example, an empty list plus
        // one two-center login gives size 1, so the flag is true.
        val shouldVisited = when {
            tokenList.size <= 1 -> accounts.any { it.centers.size > 1 }
            else -> true
        }
        tokenListPreferences.preferences.edit()
            .putBoolean(tokenListPreferences.tokenListEnabledKey, shouldVisited).apply()
        // The caller gets the name-sorted copy, not the insertion-ordered list.
        return newAccountList
    }

    /**
     * Posts the code to the same endpoint resource as generateTOPTToken and ignores the response
     * body. Success only means the awaited call did not throw.
     */
    suspend fun validateAndSave(totPToken:String): Result<Unit> {
        return try{
            val urlService = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.resources.getString(R.string.endpoint_generate_totp)
            authentication2FaApi.verifyAuthCode(urlService,AuthCodeRequest(totPToken)).await()
            Result.Success(Unit)
        }catch (exception: Exception){
            Result.Failure(exception = exception)
        }
    }
}
