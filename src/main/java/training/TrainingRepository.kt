/*
 * Wraps workout-session calls on WorkoutSessionApi into Result values for the user id given by
 * loginRepository. Every method builds its URL the same way: the base URL that UrlBuilder returns
 * for url_workout, followed by an endpoint resource string formatted with that user id and the
 * call's own arguments. Each call is awaited inside a try, so a thrown exception comes back as
 * Result.Failure instead of propagating. validateExercise and finishWorkout post to the same
 * endpoint and differ only in the request they send.
 */
package training

import android.content.Context
import app.repository.CentersRepository
import app.repository.LoginRepository
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.CancelWorkout
import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.DeleteExerciseList
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import app.api.training.WorkoutSessionApi
import retrofit2.HttpException
import java.util.ArrayList

/**
 * context resolves the URL resources, and loginRepository supplies the user id that every endpoint
 * needs.
 */
class TrainingRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    centersRepository: CentersRepository,
    private val trainingApi: WorkoutSessionApi
) {

    suspend fun getWorkoutSession(
        week: Int,
        day: Int
    ): Result<RoutineSession> = try {
        // The format arguments must stay in the order the endpoint resource expects: user id, then
        // week, then day.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(
                    R.string.endpoint_get_workout_session,
                    loginRepository.getIdUser(),
                    week,
                    day
                )
        // The parsed body is returned as it is, with no status-code check here, unlike the write
        // calls below.
        val workoutSession = trainingApi.getRoutineSession(url).await()
        Result.Success(workoutSession)
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun getSessionsTraining(): Result<SessionResume> = try {
        val url =
            UrlBuilder.getBaseUrl(context, R.string.url_workout) + context.getString(
                R.string.endpoint_get_resumen_workout_sessions_member, loginRepository.getIdUser()
            )
        val sessionResume = trainingApi.getSessionResume(url).await()
        Result.Success(sessionResume)
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun deleteExercise(
        idRoutine: Int,
        item: DeleteExercise
    ): Result<RoutineSession> = try {
        val endpoint = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(R.string.endpoint_delete_exercise, loginRepository.getIdUser(), idRoutine)

        // The endpoint takes a list, so the single item is wrapped in a one-element
        // DeleteExerciseList.
        val listExerciseSend = DeleteExerciseList()
        listExerciseSend.add(item)
        val response = trainingApi.deleteExercises(endpoint, listExerciseSend).await()
        // Success needs both status 200 and a non-null body. Any other code, or an empty 200,
        // yields a Failure whose Throwable carries no message.
        if (response.code() == 200) {
            response.body()?.let {
                Result.Success(it)
            } ?: run {
                Result.Failure(exception = Throwable())
            }
        } else {
            Result.Failure(exception = Throwable())
        }
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun validateExercise(exerciseValidated: Exercise): Result<RoutineSession> = try {
        val endpoint = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(R.string.endpoint_validate_exercise, loginRepository.getIdUser())

        // finishRoutine = false validates this one exercise without closing the routine. Its day,
        // week and workout header ids are copied into StatWorkout.
        val response = trainingApi.validateWorkout(
            endpoint,
            ValidateWorkoutRequest(
                finishRoutine = false,
                workOutsValidate = arrayListOf(
                    ValidateWorkout(
                        idExerciseDetail = exerciseValidated.idExerciseDetail,
                        isExerciseValidated = true
                    )
                ),
                statWorkout = StatWorkout(
                    numberDay = exerciseValidated.numberDay,
                    numberWeek = exerciseValidated.numberWeek,
                    idScBodyWorkoutHeader = exerciseValidated.idWorkoutHeader
                ),
                deviceUsed = 2
            )
        ).await()
        if (response.code() == 200) {
            response.body()?.let {
                Result.Success(it)
            } ?: run {
                Result.Failure(exception = Throwable())
            }
        } else {
            Result.Failure(exception = Throwable())
        }
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /**
     * idScBodyWorkoutClickUp is used twice: as a URL argument and as idWorkoutDetail in the body.
     * idRoutine is sent as reason.
     */
    suspend fun cancelExercise(
        idWorkout: Int,
        idRoutine: Int,
        idScBodyWorkoutClickUp: Long
    ): Result<Unit> = try {
        val endpoint = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(
                    R.string.endpoint_cancel_exercise,
                    loginRepository.getIdUser(),
                    idWorkout,
                    idScBodyWorkoutClickUp
                )

        val response = trainingApi.cancelWorkout(
            endpoint,
            CancelWorkout(
                idWorkoutDetail = idScBodyWorkoutClickUp,
                idMember = loginRepository.getIdUser(),
                reason = idRoutine
            )
        ).await()
        // Only the status code is checked and any body is ignored, so the result carries no data
        // beyond Unit.
        if (response.code() == 200) {
            Result.Success(Unit)
        } else {
            Result.Failure(exception = Throwable())
        }
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /**
     * listExerciseDetailFinish is sent as the workOutsValidate list without being copied.
     * satisfaction and statWorkout default to null when the caller omits them.
     */
    suspend fun finishWorkout(
        idRoutine: Int,
        listExerciseDetailFinish: ArrayList<ValidateWorkout>,
        satisfaction: Int? = null,
        statWorkout: StatWorkout? = null
    ): Result<Int> = try {
        val endpoint = UrlBuilder.getBaseUrl(context, R.string.url_workout) +
                context.getString(R.string.endpoint_validate_exercise, loginRepository.getIdUser())

        // This is the same endpoint as validateExercise, but with finishRoutine = true. idRoutine
        // is passed in the deviceUsed field.
        val response = trainingApi.validateWorkout(
            endpoint,
            ValidateWorkoutRequest(
                finishRoutine = true,
                workOutsValidate = listExerciseDetailFinish,
                statWorkout = statWorkout,
                deviceUsed = idRoutine,
                satisfaction = satisfaction
            )
        ).await()

        // Any status code that reaches this line comes back as Success. For example, a 404
        // response that does not throw returns Success(404), so callers must check the value
        // themselves.
        Result.Success(response.code())
    } catch (he: HttpException) {
        Result.Failure(exception = he)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
