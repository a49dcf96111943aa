/*
 * Retrofit interface for device sync calls, each taking its full endpoint through @Url so the
 * caller picks the address. The fetch returns the parsed body as a Deferred, and each post returns
 * a Deferred Response.
 */
package app.health.network

import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DeviceSyncService {
    @GET
    fun fetchLastSyncDate(
        @Url url: String,
    ): Deferred<LastSyncDate>

    /**
     * The Response carries a Unit body, so callers judge success from the status code rather than
     * from a payload.
     */
    @POST
    fun sendSyncDayData(
        @Url url: String,
        @Body data: ArrayList<SyncDayDataFit>,
    ): Deferred<Response<Unit>>

    @POST
    fun registerDevice(
        @Url url: String,
        @Body data: RegisterDeviceId,
    ): Deferred<Response<Unit>>
}
