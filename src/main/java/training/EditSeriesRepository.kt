/*
 * Wraps the series API calls for one exercise of a workout in Result values. Every method builds
 * its URL the same way: the workout base URL plus a formatted endpoint filled with the logged-in
 * user's id and two path ids, then awaits the API call. Any exception thrown along the way, from
 * building the URL to the network call, is returned as Result.Failure rather than thrown to the
 * caller.
 */
package training

import android.content.Context
import apiresult.Result
import app.api.training.SeriesApi
import app.repository.LoginRepository
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.api.training.series.UpdateObservationsSerie
import com.zalnerix.common.entities.api.training.series.UpdateTypeExecution

/**
 * The three constructor dependencies are only read, and the class keeps no state of its own, so
 * its methods can be called in any order.
 */
class EditSeriesRepository(private val context: Context,
                           private val loginRepository: LoginRepository,
                           private val editSeriesApi: SeriesApi) {

    /**
     * Reads the extended series data for one series and exercise; unlike the other methods, its
     * middle path id is a series id, not a workout id.
     */
    suspend fun getEditSeries(idSerie: Int, idExercise: Long): Result<BraroViaData> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            // The format arguments go in the order user id, series id, exercise id, so the
            // endpoint string's placeholders must expect them in that order.
            val urlEndpoint = urlWorkout + context.getString(R.string.endpoint_edit_series_extended,
                loginRepository.getIdUser(), idSerie, idExercise)
            val response = editSeriesApi.getBraroViaData(urlEndpoint).await()
            return Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Sends one changed series and returns the server's copy of it, picked out of the list the
     * server sends back.
     */
    suspend fun updateEditSeries(idWorkout: Int, idExercise: Long, braroVia: BraroVia): Result<BraroVia> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(R.string.endpoint_edit_series,
                loginRepository.getIdUser(), idWorkout, idExercise)
            // The API takes a list, so the single series is wrapped in a one-element BraroViaList,
            // as in deleteEditSeries and addEditSeries.
            val request = BraroViaList()
            request.add(braroVia)
            val response = editSeriesApi.updateEditSeries(urlEndpoint, request).await()
            // An empty reply becomes a failure that carries a bare Throwable with no message.
            return if (response.isNotEmpty()) {
                // A missing id gives index -1, whose lookup throws and ends in the failure below
                val index = response.indexOfFirst { it.id == braroVia.id }
                Result.Success(response[index])
            } else {
                Result.Failure(exception = Throwable())
            }

        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Sends the observation text for the exercise; the reply is awaited but not used, so success
     * only means that no exception was thrown.
     */
    suspend fun updateObservations(observationSerie: String, idWorkout: Int, idExercise: Long): Result<Unit> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(R.string.endpoint_edit_series_observation,
                loginRepository.getIdUser(), idWorkout, idExercise)
            val request = UpdateObservationsSerie(observationSerie)
            editSeriesApi.updateSerieObservations(urlEndpoint, request).await()
            return Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Removes a series by posting it, in a one-element list, to the delete endpoint through the
     * API's saveEditSeries call.
     */
    suspend fun deleteEditSeries(idWorkout: Int, idExercise: Long, braroVia: BraroVia): Result<Unit> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(R.string.endpoint_edit_series_delete,
                loginRepository.getIdUser(), idWorkout, idExercise)
            val request = BraroViaList()
            request.add(braroVia)
            val saveEditSeries = editSeriesApi.saveEditSeries(urlEndpoint, request).await()
            // Only status 200 counts as success; any other status, such as 204, gives a failure
            // with a bare Throwable, while a thrown exception gives a failure carrying that
            // exception.
            return if (saveEditSeries.code() == 200) {
                Result.Success(Unit)
            } else {
                Result.Failure(exception = Throwable())
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Posts a new series to the same endpoint as updateEditSeries, but through the API's
     * addEditSeries call.
     */
    suspend fun addEditSeries(idWorkout: Int, idExercise: Long, braroVia: BraroVia): Result<BraroVia> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(R.string.endpoint_edit_series,
                loginRepository.getIdUser(), idWorkout, idExercise)
            val request = BraroViaList()
            request.add(braroVia)
            val saveEditSeries = editSeriesApi.addEditSeries(urlEndpoint, request).await()
            // The first element of the reply is returned as the added series; any further elements
            // are dropped, and an empty reply becomes a failure.
            return if (saveEditSeries.isNotEmpty()) {
                Result.Success(saveEditSeries[0])
            } else {
                Result.Failure(exception = Throwable())
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Sets the execution type number for the exercise; like updateObservations, it keeps nothing
     * from the reply.
     */
    suspend fun changeTypeExecution(typeExecution: Int, idWorkout: Int, idExercise: Long): Result<Unit> {
        return try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(
                R.string.endpoint_change_type_execution,
                loginRepository.getIdUser(), idWorkout, idExercise
            )
            editSeriesApi.updateTypeExecution(urlEndpoint, UpdateTypeExecution(typeExecution)).await()
            return Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }


}
