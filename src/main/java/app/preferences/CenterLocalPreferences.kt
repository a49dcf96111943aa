/*
 * Opens the private CenterLocalPreferences store and exposes one key name, ScrollToContact,
 * without reading it.
 */
package app.preferences

import android.content.Context

class CenterLocalPreferences(context: Context) {

    val preferences = context.getSharedPreferences("CenterLocalPreferences", android.content.Context.MODE_PRIVATE)

    val scrollToContactKey = "CenterLocalPreferences_ScrollToContact"

}
