/*
 * Sends the member's LOPD consent choices to the members API and turns each HTTP outcome into a
 * Result. Both methods build the URL from the members base URL plus an endpoint string resource,
 * await the service call, and treat only status 200 as success.
 */
package app.repository

import android.content.Context
import app.api.remote.LopdService
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ParamsBiometryLOPD
import com.zalnerix.common.entities.api.ParamsLopd

class AcceptLopdRepository(
    private val context: Context,
    private val acceptLopdApi: LopdService
) {
    suspend fun acceptLopd(accept: Boolean, biometry: Boolean): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_post_accept_lopd)
            val lopd = ParamsLopd(accept, biometry)
            val request = acceptLopdApi.updateLopd(url, lopd)
            val response = request.await()
            // Any other status, other 2xx codes included, becomes a Failure wrapping a bare
            // Throwable with no message.
            if (response.code() == 200)
                Result.Success(Unit)
            else
                Result.Failure(throwable = Throwable())
        } catch (e: Exception) {
            Result.Failure(throwable = e)
        }
    }

    /**
     * Updates only the biometry flag, through a separate endpoint and payload from acceptLopd.
     */
    suspend fun changeBiometryLOPD(biometry: Boolean): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_accept_biometry_lopd)
            val lopd = ParamsBiometryLOPD(biometry)
            val request = acceptLopdApi.updateBiometryLopd(url, lopd)
            val response = request.await()
            if (response.code() == 200)
                Result.Success(Unit)
            else
                Result.Failure(throwable = Throwable())
        } catch (e: Exception) {
            Result.Failure(throwable = e)
        }
    }
}
