package app.network2

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

/**
 * Invoked when the waiting continuation completes or is cancelled; the HTTP call is cancelled only
 * in the cancelled case.
 */
class CallCancelHandler(
    val continuation: CompletableDeferred<Any?>,
    val call: Call<Any>
) : (Throwable?) -> Unit {

    // Cancels the underlying call once the waiting side was cancelled
    override fun invoke(throwable: Throwable?) {
        if (continuation.isCancelled) call.cancel()
    }
}
