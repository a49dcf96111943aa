package app.preferences

import android.content.Context

class AdsPreferences(appContext: Context) {

    /**
     * Renaming the file name or key makes values saved before unreachable.
     */
    val preferences = appContext.getSharedPreferences("AdsPreferences", android.content.Context.MODE_PRIVATE)

    val adsIdKey = "AdsPreferences_IdAdsString"

    /**
     * The id of the last ad the member has seen; empty when none.
     */
    fun getAdsId(): String = preferences.getString(adsIdKey, "") ?: ""
}
