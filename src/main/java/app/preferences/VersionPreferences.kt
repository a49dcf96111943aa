/*
 * Opens a private store and exposes the key for the main version name.
 */
package app.preferences

import android.content.Context

class VersionPreferences(context: Context) {

    val preferences = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)

    val versionNameKey = "mainVersionName"
}
