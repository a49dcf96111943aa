/*
 * Writes a recovered error and its context to the Android error log.
 */
package logging

import android.util.Log

/** Reports an error that a screen recovered from (InductionAssistantActivity), with what it knew then. */
object ErrorLogger {
    fun reportError(error: Throwable, details: Map<String, String>) {
        // The map enters the message through its toString, and the stack trace follows.
        Log.e("StringResources", "$details", error)
    }
}
