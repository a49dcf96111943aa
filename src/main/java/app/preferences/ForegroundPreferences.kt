/*
 * Reports a foreground flag from a private store; the class only reads it, so it stays false until
 * other code writes the key.
 */
package app.preferences

import android.content.Context

class ForegroundPreferences(context: Context) {

    val preferences = context.getSharedPreferences("InForegroundPreferences", Context.MODE_PRIVATE)

    val inForegroundKey = "InForegroundPreferences_InForeground"

    fun isInForeground() = preferences.getBoolean(inForegroundKey, false)

    /**
     * Forwards to isInForeground, so the two always agree.
     */
    val isAppOpen get() = isInForeground()

}
