package app.preferences

import android.content.Context

class RegisterTokenPreferences(context: Context) {

    /**
     * Renaming the file or key loses the stored last access date.
     */
    private val preferences = context.getSharedPreferences("RegisterTokenPreference", android.content.Context.MODE_PRIVATE)

    private val lastDateAccessAppKey = "RegisterTokenPreference_LastDateAccessApp"

}
