package app.network2

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Response

/**
 * Same cancel link as CallCancelHandler, for continuations that wait on the whole Response.
 */
class ResponseCancelHandler(
    val continuation: CompletableDeferred<Response<Any>>,
    val call: Call<Any>,
) : (Throwable?) -> Unit {

    // Cancels the underlying call once the waiting side was cancelled
    override fun invoke(throwable: Throwable?) {
        if (continuation.isCancelled) call.cancel()
    }
}
