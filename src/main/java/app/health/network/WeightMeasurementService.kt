/*
 * Retrofit interface for weight calls, each taking its full endpoint through @Url. The single
 * fetch returns the parsed body as a Deferred, while the posts return a Deferred Response whose
 * status the caller checks.
 */
package app.health.network

import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface WeightMeasurementService {
    @POST
    fun sendWeightMeasurements(
        @Url url: String,
        @Body data: SendWeightMeasurementsData,
    ): Deferred<Response<Unit>>

    /**
     * The fetch and sendMeasurementsPro use the same SendMeasurementsProData type, so a fetched
     * object can be posted back in the same shape.
     */
    @GET
    fun fetchMeasurementsPro(
        @Url url: String,
    ): Deferred<SendMeasurementsProData>

    @POST
    fun sendMeasurementsPro(
        @Url url: String,
        @Body data: SendMeasurementsProData,
    ): Deferred<Response<Unit>>

    @POST
    fun sendManualWeight(
        @Url url: String,
        @Body data: ManualRegisterWeightData,
    ): Deferred<Response<Unit>>
}
