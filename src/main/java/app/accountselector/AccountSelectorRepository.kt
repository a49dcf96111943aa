/*
 * Builds the accounts endpoint URL, reads the saved tokens, posts them to the login service,
 * expands each returned token into one account per center and sorts them by name. Any exception
 * comes back as a Failure result.
 */
package app.accountselector

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.toAccount
import app.preferences.TokenListPreferences
import app.api.remote.LoginService

class AccountSelectorRepository(
    private val context: Context,
    val tokenListPreferences: TokenListPreferences,
    private val loginApi: LoginService,
) {

    suspend fun getAccountWithTokenList(): Result<List<Account>> {
        try {
            val baseUrl = UrlBuilder.getBaseUrl(
                context,
                R.string.url_base_members
            ) + context.getString(R.string.endpoint_get_accounts_list_with_token)
            // The stored preference must be a JSON array of strings. StringOnlyList gives Gson a
            // concrete element type to parse into.
            val tokenList = Gson().fromJson(tokenListPreferences.getTokenList(), StringOnlyList::class.java)
            // A token with several centers yields several accounts, and a token with no centers
            // yields none.
            val accounts = loginApi.loginByIds(baseUrl, tokenList).await().flatMap { loginToken ->
                loginToken.centers.map { center ->
                    loginToken.toAccount(center)
                }
            }.sortedWith(AccountNameComparator())
            return Result.Success(accounts)
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }
    }

}

internal class AccountNameComparator : Comparator<Account> {
    override fun compare(o1: Account, o2: Account) = compareValues(o1.name, o2.name)
}
