/*
 * Opens the private RegisterTokenPreference store and exposes the LastDateAccessApp key without
 * reading or writing it.
 */
package app.preferences

import android.content.Context

class RegisterTokenPreferences(context: Context) {

    val preferences = context.getSharedPreferences("RegisterTokenPreference", android.content.Context.MODE_PRIVATE)

    val lastDateAccessAppKey = "RegisterTokenPreference_LastDateAccessApp"

}
