/*
 * Fetches the next ad from the notifications endpoint and records which ad the user has seen, with
 * AdsPreferences holding the last seen id between the two calls.
 */
package app.repository

import android.content.Context
import app.api.remote.AdsService
import app.preferences.AdsPreferences
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ads.AdsData

class AdsRepository(
    private val context: Context,
    private val adsApi: AdsService,
    val adsPreferences: AdsPreferences
) {
    suspend fun getAds(): Result<AdsData> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_notifications) + context.getString(R.string.endpoint_get_notifications)
            // A blank stored id, such as "" or "  ", is sent as null rather than as an empty
            // value.
            val idAds = adsPreferences.getAdsId().ifBlank { null }
            val request = adsApi.getAds(url, idAds)
            val adsData = request.await()
            // A null body from await is reported as a Failure with a plain Exception.
            if (adsData != null) {
                Result.Success(adsData)
            } else {
                Result.Failure(throwable = Exception())
            }
        } catch (e: Exception) {
            Result.Failure(throwable = e)
        }
    }

    /**
     * Remembers the ad as seen, so getAds asks for the next one and the same ad is not shown again.
     */
    fun saveAdsIdViewed(idAds: String) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        adsPreferences.preferences.edit().putString(adsPreferences.adsIdKey, idAds).apply()
    }
}
