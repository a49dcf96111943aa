/*
 * Implements EvleRixDynamicRepository over HTTP. It joins the members base URL with the dynamic-QR
 * endpoint resource, awaits QrApi.fetchDynamicQr and returns only the DTO's value string.
 */
package qr.repository

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.qr.QrDynamicDto
import qr.api.QrApi

class HttpEvleRixDynamicRepository(private val context: Context, private val evleRixDynamicApi: QrApi) : EvleRixDynamicRepository {

    override suspend fun getQrDynamic(): Result<String> {
        try {
            val urlPartial =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_qr_dynamic)
            val data: QrDynamicDto = evleRixDynamicApi.fetchDynamicQr(urlPartial).await()

            // Only the value field reaches callers; the rest of the DTO is discarded.
            return Result.Success<String>(data.value)

        } catch (e: Exception) {
            // Exceptions are returned as a Failure, not thrown.
            return Result.Failure<String>(null, e)
        }
    }
}
