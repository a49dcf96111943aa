/*
 * Reads and saves a user's training calendar: the observations for one logged entry, routines and
 * validated workouts over a date range, and the registering or updating of an activity or sport.
 * Each method joins a base URL resource to a formatted endpoint, awaits the api reply and maps any
 * exception to Result.Failure. Four of the five calls put the logged-in user id into the path; the
 * V2 workout call takes only the dates.
 */
package training

import android.content.Context

import app.api.training.CalendarApi
import app.repository.LoginRepository
import apiresult.Result
import util.UrlBuilder

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportResponse
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar

class CalendarRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val calendarApi: CalendarApi
) {

    suspend fun getObservationsInCalendarRegister(
        idExerciseDetail: Int
    ): Result<String> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        // The log's id goes into the endpoint after the user id.
        val finalUrl =
            url + context.getString(R.string.endpoint_get_observations_calendar_register, idUser, idExerciseDetail)
        val response = calendarApi.getObservations(finalUrl).await()
        // Only the observation field of the reply reaches the caller; the rest of the body is
        // dropped.
        Result.Success(response.observation)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun getRoutinesCalendar(
        dateStart: String,
        dateEnd: String
    ): Result<RoutineCalendar> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        // The date strings are formatted into the template as given, with no format or order
        // check, so a start after the end is sent unchanged.
        val finalUrl =
            url + context.getString(R.string.endpoint_get_workouts_cakendar, idUser, dateStart, dateEnd)
        val response = calendarApi.getRoutineCalendar(finalUrl).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun getWorkoutsInCalendar(
        dateStart: String,
        dateEnd: String
    ): Result<WorkoutsInCalendar> =
        try {
            // Builds on the V2 base URL with just the two dates and no user id in the path.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_workout_V2) + context.getString(
                R.string.endpoint_get_workout_calendar_validated, dateStart, dateEnd
            )
            val response = calendarApi.getWorkoutsInCalendar(url).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    suspend fun registerNewActivityOrSport(
        activityOrSport: ParamsRegisterNewActivityOrSport
    ): Result<RegisterActivityOrSportResponse> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        // Register and update build the same URL from the same template and user id, so the api
        // method called is what separates a create from an update.
        val endpoint = context.getString(R.string.endpoint_register_activity_or_sport, idUser)
        val finalUrl = url + endpoint
        val response = calendarApi.registerActivityOrSport(finalUrl, activityOrSport).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun updateRegisterActivityOrSport(
        activityOrSport: ParamsRegisterNewActivityOrSport
    ): Result<Unit> = try {
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout)
        val idUser = loginRepository.getIdUser()
        val endpoint = context.getString(R.string.endpoint_register_activity_or_sport, idUser)
        val finalUrl = url + endpoint
        // The reply body is discarded; success means only that await finished without throwing.
        calendarApi.updateActivityOrSport(finalUrl, activityOrSport).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
