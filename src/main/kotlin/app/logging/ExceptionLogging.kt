/*
 * Logs the throwable at error level under one fixed tag, with the keys joined as comma-separated
 * key=value pairs, for example "center=3, app=null".
 */
package app.logging

import android.util.Log

/**
 * Records a caught exception with the values that describe where it happened (custom app, center
 * ...); they are written to the log next to the stack trace.
 */
fun recordException(throwable: Throwable, keys: Map<String, Any?> = emptyMap()) {
    Log.e("recordException", keys.entries.joinToString { "${it.key}=${it.value}" }, throwable)
}
