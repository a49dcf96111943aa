/*
 * Opens the private ExercisesBankPreferences store and exposes two key names, one for a version
 * and one for data.
 */
package app.preferences

import android.content.Context

class ExercisesBankPreferences(appContext: Context) {

    val preferences = appContext.getSharedPreferences("ExercisesBankPreferences", android.content.Context.MODE_PRIVATE)

    val versionKey = "ExercisesBankPreferences_Version"
    val dataKey = "ExercisesBankPreferences_DATA"

}
