/*
 * Retrofit interface that sends a DELETE to a full caller-given URL.
 */
package app.network.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

interface DeleteAccountApi {

    @DELETE
    fun deleteResource(@Url url: String): Deferred<Response<Unit>>

}
