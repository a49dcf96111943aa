/*
 * Retrofit endpoints for fetching a TOTP setup, verifying a code and finishing a 2FA login. Each
 * call receives its full URL through @Url and returns a Deferred.
 */
package app.twofactor.api

import com.zalnerix.common.entities.api.authentication2fa.AuthCodeRequest
import com.zalnerix.common.entities.api.authentication2fa.GenerateTOTPResponse
import com.zalnerix.common.entities.api.authentication2fa.Login2FARequest
import com.zalnerix.common.entities.api.login.LoginAccounts
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TwoFactorApi {
  /**
   * 2fa
   */
  @GET
  fun generateTotp(
    @Url url: String
  ): Deferred<GenerateTOTPResponse>

  /**
   * 2fa
   */
  @POST
  fun verifyAuthCode(
    @Url url: String, @Body body: AuthCodeRequest
  ): Deferred<Unit>

  /**
   * Unlike the others, this result is wrapped in Response, so callers can read the status and
   * headers rather than only the body.
   */
  @POST
  fun login2fa(
    @Url url: String,
    @Body body: Login2FARequest
  ): Deferred<retrofit2.Response<LoginAccounts>>
}
