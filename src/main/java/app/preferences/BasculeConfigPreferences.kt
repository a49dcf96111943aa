package app.preferences

import android.content.Context

class BasculeConfigPreferences (context: Context) {

    /**
     * Changing this file name or key orphans any response already stored.
     */
    private val preferences = context.getSharedPreferences("BasculeConfigPreferences", android.content.Context.MODE_PRIVATE)

    private val basculeResponseKey = "BasculeConfigPreferences_RESPONSE"

}
