/*
 * Retrofit interface where every call takes a full URL and per-call headers. One call fetches the
 * language list, and the other sends a language change in the request body.
 */
package app.network.api

import com.zalnerix.common.entities.api.ChangeLanguage
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface ChangeLanguageApi {
    /**
     * Returning the list directly means an error status surfaces as an exception on await, whereas
     * changeLanguage hands back the Response.
     */
    @GET
    fun getLanguages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<ArrayList<LanguageDataSettings>>

    @PUT
    fun changeLanguage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ChangeLanguage
    ): Deferred<Response<Unit>>
}
