package qr.api

import com.zalnerix.common.entities.api.qr.QrDynamicDto
import com.zalnerix.common.entities.api.qr.QrWithTimeOfLife
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit interface for QR code endpoints.
 */
interface QrApi {

    /**
     * Fetches a QR code with its time of life.
     * @param url The full URL for the API endpoint.
     * @return A Deferred of QrWithTimeOfLife.
     */
    @GET
    fun fetchQr(@Url url: String): Deferred<QrWithTimeOfLife>

    /**
     * Fetches a dynamic QR code.
     * @param url The full URL for the API endpoint.
     * @return A Deferred of QrDynamicDto.
     */
    @GET
    fun fetchDynamicQr(@Url url: String): Deferred<QrDynamicDto>
}
