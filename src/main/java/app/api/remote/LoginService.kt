/*
 * Sends login requests in four forms: credentials, an auto-login user, a user with extra headers,
 * or a list of ids. Each form resolves to the same LoginAccounts result.
 */
package app.api.remote

import com.zalnerix.common.entities.api.AutoLoginUser
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.LoginAccounts
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {

    @POST
    fun login(
        @Url url: String,
        @Body basicValue: BasicValue
    ): Deferred<LoginAccounts>

    @POST
    fun autoLogin(
        @Url url: String,
        @Body autoLoginUser: AutoLoginUser
    ): Deferred<LoginAccounts>

    @POST
    fun loginWithUser(
        @Url url: String,
        @HeaderMap fieldsMap: Map<String, String>,
        @Body user: User
    ): Deferred<LoginAccounts>

    /**
     * The whole id list is the request body, so an empty list is still posted.
     */
    @POST
    fun loginByIds(
        @Url url: String,
        @Body ids: List<String>
    ): Deferred<LoginAccounts>
}
