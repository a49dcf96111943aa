/*
 * Logs a recovered error with its stack trace, using the given message or, when that is null, the
 * exception's own message.
 */
package common

import android.util.Log

/** Errors that the app recovers from but reports (the video call's remote track that could not be subscribed). */
object ExceptionReporter {
    fun reportException(exception: Throwable, message: String?) {
        Log.e("StringResources", message ?: exception.message, exception)
    }
}
