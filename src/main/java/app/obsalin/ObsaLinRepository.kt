/*
 * Wraps three RoutineApi calls for routines and workouts. Each builds its URL from a base-URL
 * resource plus an endpoint string resource, awaits the call and returns Result.Success. Any
 * Exception thrown along the way is returned as Result.Failure with a null first argument, so
 * callers check the Result rather than catching.
 */
package app.obsalin

import android.content.Context
import app.routine.api.RoutineApi
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import app.repository.CentersRepository
import app.repository.LoginRepository
import retrofit2.HttpException
import util.UrlBuilder

class ObsaLinRepository constructor(
    val context: Context,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val obsaLinApi: RoutineApi
) {

    suspend fun assignNewRoutine(routineId: Int): Result<Unit> {
        return try {
            // Routine assignment uses the url_base_servicios base, while the two read calls use
            // url_workout.
            val fullUrl = UrlBuilder.getBaseUrl(
                context,
                R.string.url_base_servicios
            ) + context.getString(
                R.string.endpoint_assing_routine
            )
            obsaLinApi
                .assignRoutine(
                    fullUrl,
                    AssignRoutine(
                        loginRepository.getToken(),
                        centersRepository.getCenterId().toInt(),
                        routineId
                    )
                )
                .await()
            // The response value is dropped; only a completed await counts as success.
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }

    suspend fun getSessionTrainingWithId(
        idSession: Int
    ): Result<RoutineSession> {
        return try {
            val fullUrl = UrlBuilder.getBaseUrl(
                context,
                R.string.url_workout
            ) + context.getString(
                R.string.endpoint_get_workout_sessions_with_id,
                idSession
            )
            val response: RoutineSession = obsaLinApi
                .getRoutineSession(fullUrl)
                .await()!!
            Result.Success(response)
        } catch (httpException: HttpException) {
            // HttpException gets the same Failure shape as any other exception.
            Result.Failure(null, httpException)
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }

    suspend fun getWorkoutTemplates(): Result<WorkoutTemplates> {
        return try {
            val fullUrl = UrlBuilder.getBaseUrl(
                context,
                R.string.url_workout
            ) + context.getString(
                R.string.endpoint_get_all_workouts
            )
            val response: WorkoutTemplates = obsaLinApi
                .getWorkoutTemplates(fullUrl)
                .await()
            Result.Success(response)
        } catch (httpException: HttpException) {
            Result.Failure(null, httpException)
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }
}
