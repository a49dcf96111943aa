/*
 * Fetches a QR with its time of life from the members API. It joins the members base URL with the
 * endpoint string resource, awaits the QrApi call and wraps the returned object in a Result.
 */
package qr.repository

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.qr.QrWithTimeOfLife
import qr.api.QrApi

class GetQrWithTimeOfLifeRepository(private val context: Context, private val qrApi: QrApi) {

    suspend fun getQrWithTimeOfLife(): Result<QrWithTimeOfLife> {
        try {
            val urlPartial =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_qr_with_time_of_live)
            val data = qrApi.fetchQr(urlPartial).await()

            return Result.Success<QrWithTimeOfLife>(data)

        } catch (e: Exception) {
            // Exceptions from building the URL or from the awaited call are returned as a Failure
            // carrying the exception, with no payload.
            return Result.Failure<QrWithTimeOfLife>(null, e)
        }
    }
}
