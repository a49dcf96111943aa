/*
 * Adapts a Retrofit Callback onto a CompletableDeferred. Network failures and non-2xx statuses,
 * wrapped as HttpException, complete it exceptionally. A successful response completes it with the
 * body, which may be null.
 */
package app.network2

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class BodyCallback(val continuation: CompletableDeferred<Any?>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.complete(response.body())
        } else {
            continuation.completeExceptionally(HttpException(response))
        }
    }
}
