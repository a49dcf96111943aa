/*
 * Holds one private store with a single boolean key; saveBasculeResponse writes it asynchronously
 * through apply, and nothing here reads it back.
 */
package app.preferences

import android.content.Context

class BasculeConfigPreferences (context: Context) {

    val preferences = context.getSharedPreferences("BasculeConfigPreferences", android.content.Context.MODE_PRIVATE)

    val basculeResponseKey = "BasculeConfigPreferences_RESPONSE"

    /** Whether the backend took the last scale set-up. */
    fun saveBasculeResponse(saved: Boolean) = preferences.edit().putBoolean(basculeResponseKey, saved).apply()

}
