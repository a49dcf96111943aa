/*
 * Fetches the past sessions of one exercise within an activity session for the logged-in user and
 * wraps the outcome in a Result. The URL is the workout base URL plus the historical-sessions
 * endpoint, formatted with user id, activity session id and exercise id in that order. Any
 * exception, from building the URL to the awaited API call, becomes Result.Failure.
 */
package training

import android.content.Context
import apiresult.Result
import app.api.training.HistoricalSessionsApi
import app.repository.LoginRepository
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList

class HistoricalSessionsRepository(private val context: Context,
                                   private val loginRepository: LoginRepository,
                                   private val historicalSessionsApi: HistoricalSessionsApi) {

    suspend fun getHistoricalSessions(
        idActivitySession: Int,
        idExercise: Int
    ): Result<HistoricalSessionsList> {
        try {
            val urlWorkout = UrlBuilder.getBaseUrl(context, R.string.url_workout)
            val urlEndpoint = urlWorkout + context.getString(
                R.string.endpoint_historical_sessions,
                loginRepository.getIdUser(),
                idActivitySession,
                idExercise
            )
            val response = historicalSessionsApi.getHistoricalSessions(urlEndpoint).await()
            return Result.Success(response)
        } catch (e: Exception) {
            return Result.Failure(exception = e)
        }
    }

}
