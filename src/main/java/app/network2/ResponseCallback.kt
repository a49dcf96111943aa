/*
 * Unlike BodyCallback, completes the CompletableDeferred with the raw Response for any HTTP
 * status. Only transport failures reach onFailure and complete it exceptionally.
 */
package app.network2

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(val continuation: CompletableDeferred<Response<Any>>) :
    Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.completeExceptionally(t)
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        continuation.complete(response)
    }
}
