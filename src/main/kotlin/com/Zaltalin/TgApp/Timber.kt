/*
 * Logs at error level under tag TgApp, using the class name when the message is null.
 */
package com.Zaltalin.TgApp

import android.util.Log

/**
 * The app's logger for caught exceptions that leave the screen working.
 */
object Timber {

    fun logException(e: Throwable) {
        Log.e("TgApp", e.message ?: e.javaClass.name, e)
    }
}
