/*
 * OkHttp interceptor that adds JSON, client, access-token and center-id headers to every outgoing
 * request. It reads both preference values again on each call, so a changed login or center
 * applies to the next request.
 */
package app.network2

import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    val loginPreferences: LoginPreferences,
    val centerPreferences: SelectedCenterPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        val modifiedRequest: Request = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("User-Agent", "android")
            .addHeader("X-accesstoken", loginPreferences.accessToken)
            .addHeader("X-idcenter", centerPreferences.getCenterId())
            .build()

        return chain.proceed(modifiedRequest)
    }
}
