package app.preferences

import android.content.Context

class ExercisesBankPreferences(appContext: Context) {

    /**
     * Version and data share one file; the file name and keys locate existing data, so keep them
     * unchanged.
     */
    private val preferences = appContext.getSharedPreferences("ExercisesBankPreferences", android.content.Context.MODE_PRIVATE)

    private val versionKey = "ExercisesBankPreferences_Version"
    private val dataKey = "ExercisesBankPreferences_DATA"

}
