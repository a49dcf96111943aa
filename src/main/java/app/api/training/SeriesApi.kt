package app.api.training

import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.api.training.series.UpdateObservationsSerie
import com.zalnerix.common.entities.api.training.series.UpdateTypeExecution
import kotlinx.coroutines.j0_2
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
    ): j0_2<BraroViaList>

    @GET
    fun getBraroViaData(
        @Url braroViaDataUrl: String
    ): j0_2<BraroViaData>

    @PUT
    fun updateSerieObservations(
        @Url updateSerieObservationsUrl: String,
        @Body updateObservationsSerie: UpdateObservationsSerie
    ): j0_2<Response<Unit>>

    /**
     * PUT with the same body as addEditSeries, which also returns the resulting list.
     */
    @PUT
    fun updateEditSeries(
        @Url updateEditSeriesUrl: String,
        @Body editSeries: BraroViaList
    ): j0_2<BraroViaList>

    /**
     * POST with the same body, but only the status comes back.
     */
    @POST
    fun saveEditSeries(
        @Url saveEditSeriesUrl: String,
        @Body editSeries: BraroViaList
    ): j0_2<Response<Unit>>

    @PUT
    fun updateTypeExecution(
        @Url updateTypeExecutionUrl: String,
        @Body updateTypeExecution: UpdateTypeExecution
    ): j0_2<Response<Unit>>
}
