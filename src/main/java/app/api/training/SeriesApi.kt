/*
 * Declares Retrofit calls that read and change series data. Each takes its full endpoint through
 * @Url and returns a Deferred. Calls typed Response<Unit> report only the HTTP outcome, while the
 * others deliver a parsed body.
 */
package app.api.training

import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.api.training.series.UpdateObservationsSerie
import com.zalnerix.common.entities.api.training.series.UpdateTypeExecution
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Series endpoints; addEditSeries, updateEditSeries and saveEditSeries all send an BraroViaList.
 */
interface SeriesApi {

    /**
     * POST that returns the resulting BraroViaList.
     */
    @POST
    fun addEditSeries(
        @Url addSeriesUrl: String,
        @Body seriesList: BraroViaList
    ): Deferred<BraroViaList>

    @GET
    fun getBraroViaData(
        @Url braroViaDataUrl: String
    ): Deferred<BraroViaData>

    @PUT
    fun updateSerieObservations(
        @Url updateSerieObservationsUrl: String,
        @Body updateObservationsSerie: UpdateObservationsSerie
    ): Deferred<Response<Unit>>

    /**
     * Takes the same body type and gives the same result type as addEditSeries, but is sent with
     * PUT, and the call yields a BraroViaList.
     */
    @PUT
    fun updateEditSeries(
        @Url updateEditSeriesUrl: String,
        @Body editSeries: BraroViaList
    ): Deferred<BraroViaList>

    /**
     * Unlike addEditSeries, this POST drops any response body and yields only the Response, so
     * success has to be judged from its status.
     */
    @POST
    fun saveEditSeries(
        @Url saveEditSeriesUrl: String,
        @Body editSeries: BraroViaList
    ): Deferred<Response<Unit>>

    @PUT
    fun updateTypeExecution(
        @Url updateTypeExecutionUrl: String,
        @Body updateTypeExecution: UpdateTypeExecution
    ): Deferred<Response<Unit>>
}
