package app.config

import com.google.android.gms.fitness.result.SessionReadResponse

/**
 * Reports the sessions read on success or the exception on failure.
 */
interface ResultCallback {
    fun onSuccess(response: SessionReadResponse?)
    fun onError(e: Exception?)
}
