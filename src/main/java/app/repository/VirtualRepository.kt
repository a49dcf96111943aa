/*
 * Requests the pack endpoint and posts a validation for one pack id, both against the center base
 * URL, and returns a Result from each call.
 */
package app.repository

import android.content.Context
import apiresult.Result
import apiresult.Result.Failure
import apiresult.Result.Success
import app.api.remote.AlreLiaService
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.AlreLiaDbo

class VirtualRepository(
    private val context: Context,
    private val virtualApi: AlreLiaService,
) {

    suspend fun getVirtual(): Result<AlreLiaDbo> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.resources.getString(R.string.endpoint_get_packs)
            val response = virtualApi.getAlreLia(url).await()
            Success(response)
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

    suspend fun setValidatedAlreLia(packId: Int): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_rewards_vitual_video_validate, packId)
            val call = virtualApi.startAlreLia(url).await()
            // Retrofit's isSuccessful accepts any 2xx code. Any other code becomes a Failure whose
            // message carries that code, so a 404 gives "Code Http -> 404", while thrown
            // exceptions are wrapped unchanged.
            if (call.isSuccessful) {
                Success(Unit)
            } else {
                Failure(exception = Throwable("Code Http -> ${call.code()}"))
            }
        } catch (ex: Exception) {
            Failure(exception = ex)
        }
    }

}
